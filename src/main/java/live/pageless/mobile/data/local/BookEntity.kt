package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A book of the signed-in user's libraries; author and narrator are display names joined. */
@Entity(tableName = "book")
data class BookEntity(
    @PrimaryKey val id: String,
    val libraryId: String,
    val title: String,
    val author: String?,
    val narrator: String?,
    val description: String?,
    val publishedDate: String?,
    val publishedYear: String?,
    val durationSeconds: Double?,
    val coverUrl: String?,
    val audioUrl: String,
)
