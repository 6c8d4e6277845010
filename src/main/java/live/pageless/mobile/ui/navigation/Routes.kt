package live.pageless.mobile.ui.navigation

import android.net.Uri
import live.pageless.mobile.ui.library.LibraryFilterCategory

/** Route strings of the pages that take an argument; each pattern is registered in AppNavHost. */
object Routes {
    fun book(bookId: String) = "book/${Uri.encode(bookId)}"
    fun bookHistory(bookId: String) = "book/${Uri.encode(bookId)}/history"
    fun libraryFilter(category: LibraryFilterCategory, id: String) =
        "library?filterCategory=${category.name}&filterId=${Uri.encode(id)}"
    fun seriesDetail(seriesId: String) = "series/${Uri.encode(seriesId)}"
    fun collectionDetail(collectionId: String) = "collections/${Uri.encode(collectionId)}"
    fun playlistDetail(playlistId: String) = "playlists/${Uri.encode(playlistId)}"
}
