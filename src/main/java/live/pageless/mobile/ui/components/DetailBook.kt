package live.pageless.mobile.ui.components

// A book entry as shown in a detail screen's list of books.
data class DetailBook(
    val id: String,
    val title: String,
    val author: String?,
    val coverUrl: String?,
    val sequence: String? = null,
)
