package live.pageless.mobile.data.repository

import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.local.ProgressEntity

/** A book as a card shows it: cover, title, author and how far the user got. */
data class ShelfBook(
    val id: String,
    val title: String,
    val author: String?,
    val coverUrl: String?,
    val finished: Boolean,
    val progressFraction: Float?,
)

/** Cards for [books], each with its progress; a book without a progress row has none. */
fun shelfBooks(books: List<BookEntity>, progress: List<ProgressEntity>): List<ShelfBook> {
    val byBook = progress.associateBy { it.bookId }
    return books.map { book ->
        val p = byBook[book.id]
        val duration = book.durationSeconds
        ShelfBook(
            id = book.id,
            title = book.title,
            author = book.author,
            coverUrl = book.coverUrl,
            finished = p?.finished == true,
            progressFraction = if (p != null && duration != null && duration > 0) {
                (p.currentSeconds / duration).toFloat().coerceIn(0f, 1f)
            } else null,
        )
    }
}
