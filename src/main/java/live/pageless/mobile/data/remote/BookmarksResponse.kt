/*
 * Wraps the server's bookmark list; the "bookmarks" key is required, having no default.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BookmarksResponse(val bookmarks: List<BookmarkDto>)
