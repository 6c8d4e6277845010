/*
 * Draws a full-width header row for the bookmark list, with a count label on the left and an add
 * button and arrow icon on the right. The caller owns all three state holders: tapping the row
 * flips bookmarksExpanded, and the button only sets showAddBookmark to true, so the caller must
 * act on that flag and clear it.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.pageless.mobile.data.local.BookmarkEntity

// Clickable bookmarks header with expand/collapse indicator and add-bookmark button.
@Composable
internal fun BookmarksHeader(
    bookmarksExpanded: MutableState<Boolean>,
    bookmarks: State<List<BookmarkEntity>>,
    showAddBookmark: MutableState<Boolean>
) {
    // Because clickable comes before padding, the tap area includes the 16 dp top and 4 dp bottom
    // padding. SpaceBetween pushes the label and the icon group to opposite ends.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { bookmarksExpanded.value = !bookmarksExpanded.value }
            .padding(top = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading bookmarks.value here makes the count update whenever the list changes. An empty
        // list shows "Bookmarks (0)".
        Text(
            text = "Bookmarks (${bookmarks.value.size})",
            style = MaterialTheme.typography.titleMedium
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The IconButton handles its own tap, so adding a bookmark does not also toggle the
            // expanded state.
            IconButton(onClick = { showAddBookmark.value = true }) {
                Icon(Icons.Default.BookmarkAdd, contentDescription = "Add bookmark")
            }
            // This is a plain Icon that only shows the current state, with ExpandLess when
            // expanded. Toggling comes from the row's click.
            Icon(
                imageVector = if (bookmarksExpanded.value) Icons.Default.ExpandLess
                    else Icons.Default.ExpandMore,
                contentDescription = if (bookmarksExpanded.value) "Collapse bookmarks"
                    else "Expand bookmarks"
            )
        }
    }
}
