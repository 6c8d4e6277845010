package live.pageless.mobile.data.remote

import kotlinx.serialization.Serializable

/** Bounds are seconds from the start of the book; a missing title decodes as null. */
@Serializable
data class ChapterDto(
    val id: String,
    val title: String? = null,
    val index: Int,
    val startSeconds: Double,
    val endSeconds: Double,
)
