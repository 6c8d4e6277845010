/*
 * Turns a list of shelf books into a lazy-grid item renderer that draws one BookCard for each
 * index and reports the tapped book's id.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import live.pageless.mobile.data.repository.ShelfBook
import live.pageless.mobile.ui.components.BookCard

/**
 * items[index] throws if the index falls outside items, so the grid's item count must not exceed
 * items.size.
 */
internal fun bookGridItem(
    items: List<ShelfBook>,
    onOpenBook: (String) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit =
    { index ->
        val book = items[index]
        BookCard(
            title = book.title,
            author = book.author,
            coverUrl = book.coverUrl,
            finished = book.finished,
            progressFraction = book.progressFraction,
            onClick = { onOpenBook(book.id) },
        )
    }
