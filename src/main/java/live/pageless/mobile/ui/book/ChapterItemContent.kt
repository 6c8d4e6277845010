/*
 * Draws one chapter row in a lazy list, picked from items by index. The row whose index equals
 * currentChapterIndex is tinted and bolded. Tapping any row passes its chapter to
 * ChapterClickAction. The timing column follows two display flags read from playerSettings.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import live.pageless.mobile.data.local.ChapterEntity
import live.pageless.mobile.data.local.PlayerSettings

internal class ChapterItemContent(
    private val items: List<ChapterEntity>,
    private val currentChapterIndex: Int?,
    private val isActive: Boolean,
    private val viewModel: BookDetailViewModel,
    private val playerSettings: State<PlayerSettings>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val ch = items[i]
        // currentChapterIndex may be null, in which case no row is marked current.
        val isCurrent = i == currentChapterIndex
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isCurrent) Modifier.background(
                        MaterialTheme.colorScheme.primary.copy(
                            alpha = 0.12f
                        )
                    ) else Modifier
                )
                .clickable(onClick = ChapterClickAction(isActive, viewModel, ch))
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = ch.title ?: "Chapter ${ch.index + 1}",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
                color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
            )
            ChapterTiming(
                ch.startSeconds,
                ch.endSeconds,
                isCurrent,
                playerSettings.value.showChapterStartOnBookDetail,
                playerSettings.value.showChapterDurationOnBookDetail,
            )
        }
        // A divider follows every row, including the last.
        HorizontalDivider()
    }
}
