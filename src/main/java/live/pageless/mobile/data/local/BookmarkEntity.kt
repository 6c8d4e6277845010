package live.pageless.mobile.data.local

/**
 * dirty and deleted both default to false unless the caller sets them.
 */
data class BookmarkEntity(
    val id: String,
    val bookId: String,
    val positionSeconds: Double,
    val note: String?,
    val updatedAt: String?,
    val dirty: Boolean = false,
    val deleted: Boolean = false,
)
