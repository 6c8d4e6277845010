/*
 * Shows a BookmarkChapterGroup's title as one bold line in the theme's primary colour, used as a
 * chapter heading.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Bold chapter title item.
@Composable
internal fun ChapterTitleItem(group: BookmarkChapterGroup) {
    // With maxLines 1 and Ellipsis, long titles are cut off with an ellipsis instead of wrapping.
    Text(
        text = group.title,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}
