/*
 * Draws one entry of a lazy list of bookmarks, picked from the held list by index. The entry is a
 * clickable row showing the saved position as a clock string, the note, and a delete button,
 * followed by a divider. Tapping the row sends that bookmark to onSelect, and tapping the icon
 * sends it to onDelete; both callbacks are fixed at construction.
 */
package live.pageless.mobile.ui.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.pageless.mobile.core.TimeFormat
import live.pageless.mobile.data.local.BookmarkEntity

internal class BookmarksItemContent(
    private val items: List<BookmarkEntity>,
    private val onSelect: (BookmarkEntity) -> Unit,
    private val onDelete: (BookmarkEntity) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items; an index past the end
        // throws.
        val bookmark = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = BookmarkSelectAction(onSelect, bookmark))
                .padding(start = 16.dp, end = 0.dp, top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                TimeFormat.clock(bookmark.positionSeconds),
                modifier = Modifier.padding(end = 12.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium
            )
            // A null note shows the fallback label. weight(1f) gives this text the width left
            // after the time and the icon, so a long note is cut to one line with an ellipsis.
            Text(
                bookmark.note ?: "Bookmark",
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            IconButton(onClick = BookmarkDeleteAction(onDelete, bookmark)) {
                Icon(Icons.Outlined.Delete, contentDescription = "Delete bookmark")
            }
        }
        // The divider is outside the Row, so it appears below every entry, including the last.
        HorizontalDivider()
    }
}
