/*
 * Room row of the chapter table: one chapter of a book, with its order index and its start and end
 * in seconds.
 */
package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chapter")
data class ChapterEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val title: String?,
    val index: Int,
    val startSeconds: Double,
    val endSeconds: Double,
)
