package live.pageless.mobile.data.local

/**
 * Chapter bounds are Double seconds, so they can hold fractional values.
 */
data class ChapterEntity(
    val id: String,
    val bookId: String,
    val title: String?,
    val index: Int,
    val startSeconds: Double,
    val endSeconds: Double,
)
