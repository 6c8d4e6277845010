/*
 * One play or pause event of a session, sent in a listening-history sync.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ListeningEventSyncDto(
    val sessionId: String,
    val type: String,
    val positionSeconds: Double,
    val at: String,
)
