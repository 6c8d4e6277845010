package live.pageless.mobile.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A play or pause within a listening session, kept until the server acknowledges it. */
@Entity(tableName = "listening_event")
data class ListeningEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val sessionId: String,
    val type: String,
    val positionSeconds: Double,
    val at: String,
)
