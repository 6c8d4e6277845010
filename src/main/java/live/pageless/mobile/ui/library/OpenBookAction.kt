package live.pageless.mobile.ui.library

import live.pageless.mobile.data.repository.ShelfBook

/**
 * Captures the book now; invoking the result passes only its id.
 */
internal fun openBookAction(onOpenBook: (String) -> Unit, book: ShelfBook): () -> Unit =
    { onOpenBook(book.id) }
