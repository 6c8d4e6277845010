package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Listening progress of one book (of [durationSeconds] in all, when known); dirty until the server has it. */
@Entity(tableName = "progress")
data class ProgressEntity(
    @PrimaryKey val bookId: String,
    val currentSeconds: Double,
    val finished: Boolean,
    val startedAt: String?,
    val finishedAt: String?,
    val updatedAt: String?,
    val dirty: Boolean = false,
    val durationSeconds: Double? = null,
)
