/*
 * Bundles listening session and event DTO lists into one kotlinx-serializable payload.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ListeningHistorySyncRequest(
    val sessions: List<ListeningSessionSyncDto>,
    val events: List<ListeningEventSyncDto>,
)
