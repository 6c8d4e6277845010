package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/** Only bookId is required; timestamps are ISO-8601 UTC text and may be absent. */
@Serializable
data class ProgressDto(
    val bookId: String,
    val currentSeconds: Double = 0.0,
    val finished: Boolean = false,
    val startedAt: String? = null,
    val finishedAt: String? = null,
    val updatedAt: String? = null,
    val durationSeconds: Double? = null,
)
