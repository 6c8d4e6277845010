/*
 * Renders a bookmark chapter group's title as the header of a lazy-list item. It is a class that
 * implements the composable item-content function type, so an instance can be passed wherever a
 * LazyItemScope lambda is expected.
 */
package live.pageless.mobile.ui.player

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.pageless.mobile.ui.book.BookmarkChapterGroup

internal class BookmarkChapterTitle(
    private val group: BookmarkChapterGroup,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The title takes one bold line in the primary colour, and a longer title ends in an
        // ellipsis instead of wrapping. The item scope is not used.
        Text(
            text = group.title,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        )
    }
}
