/*
 * Room row placing a book in a playlist at a position; each playlist and book pair appears once.
 */
package live.pageless.mobile.data.local

import androidx.room.Entity

@Entity(tableName = "playlist_book", primaryKeys = ["playlistId", "bookId"])
data class PlaylistBookEntity(
    val playlistId: String,
    val bookId: String,
    val position: Int,
)
