/*
 * Draws one bookmark row for a lazy list, looking up the bookmark by its index. The row shows the
 * position as clock text, the note and a delete button, with a divider underneath. Tapping the row
 * passes the bookmark and the shared selectedBookmark state to selectBookmarkAction. The button
 * passes the view model and the bookmark to deleteBookmarkAction. Each click handler is remembered
 * with its inputs as keys, so it is rebuilt only when the bookmark or view model changes.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.pageless.mobile.core.TimeFormat
import live.pageless.mobile.data.local.BookmarkEntity

class BookDetailItemContent(
    val items: List<BookmarkEntity>,
    val selectedBookmark: MutableState<BookmarkEntity?>,
    val viewModel: BookDetailViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
                // The index must be valid for items, or this throws.
                val bookmark = items[index]
                // Padding comes after clickable in the modifier chain, so the vertical padding is
                // part of the tap target.
                Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
            onClick = remember(bookmark) { selectBookmarkAction(bookmark, selectedBookmark) }
        )
                .padding(vertical = 10.dp)
        ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
                    Text(
            text = TimeFormat.clock(bookmark.positionSeconds),
            modifier = Modifier.padding(end = 12.dp),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
                    // The weight gives the note the width left between the time and the delete
                    // button. A long note is cut to one line with an ellipsis, and a null note
                    // shows "Bookmark".
                    Text(
            text = bookmark.note ?: "Bookmark",
            modifier = Modifier.weight(1.0f),
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
                    IconButton(
            onClick = remember(viewModel, bookmark) { deleteBookmarkAction(viewModel, bookmark) },
            content = BookDetailSingletons.deleteBookmarkIcon
        )
                }
        HorizontalDivider()
    }
}
