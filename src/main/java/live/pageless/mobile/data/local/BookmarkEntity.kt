/*
 * Room row of the bookmark table: a position in seconds within a bookId, an optional note, and two
 * flags that default to false.
 */
package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark")
data class BookmarkEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val positionSeconds: Double,
    val note: String?,
    val updatedAt: String?,
    val dirty: Boolean = false,
    val deleted: Boolean = false,
)
