package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/** Acknowledgement body for listening history; `ok` defaults to true when absent. */
@Serializable
data class ListeningHistoryAckDto(
    val ok: Boolean = true,
)
