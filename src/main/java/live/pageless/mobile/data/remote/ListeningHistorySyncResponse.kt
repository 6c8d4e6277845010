/*
 * Wraps one ListeningHistoryAckDto under the history key for kotlinx serialization.
 */
package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ListeningHistorySyncResponse(
    val history: ListeningHistoryAckDto,
)
