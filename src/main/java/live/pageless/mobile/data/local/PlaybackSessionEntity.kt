/*
 * Room entity for one playback session of a book, keyed by a string id; times are strings, while
 * listened time, position and duration are in seconds.
 */
package live.pageless.mobile.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * New rows start with dirty set to true, and the column default for dirty is 1.
 */
@Entity(tableName = "playback_session")
data class PlaybackSessionEntity(
    @PrimaryKey val id: String,
    val bookId: String,
    val title: String?,
    val authors: String?,
    val playMethod: String,
    val deviceInfo: String,
    val startedAt: String,
    val updatedAt: String,
    val endedAt: String?,
    @ColumnInfo(defaultValue = "0") val timeListenedSeconds: Long,
    @ColumnInfo(defaultValue = "0") val lastPositionSeconds: Double,
    @ColumnInfo(defaultValue = "0") val durationSeconds: Double,
    @ColumnInfo(defaultValue = "1") val dirty: Boolean = true,
)
