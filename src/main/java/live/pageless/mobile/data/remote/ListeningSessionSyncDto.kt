/*
 * A listening session as sent in a history sync; endedAt stays null while the session is open, and
 * time listened is in whole seconds.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ListeningSessionSyncDto(
    val id: String,
    val bookId: String,
    val title: String?,
    val authors: String?,
    val playMethod: String,
    val deviceInfo: String,
    val startedAt: String,
    val updatedAt: String,
    val endedAt: String?,
    val timeListenedSeconds: Long,
    val lastPositionSeconds: Double,
    val durationSeconds: Double,
)
