package live.pageless.mobile.data.local

/**
 * Has no id of its own; collectionId and bookId identify the link.
 */
data class CollectionBookEntity(
    val collectionId: String,
    val bookId: String,
    val position: Int,
)
