/*
 * Builds the progress pill for one book from a fixed progress record plus live player, chapter and
 * date-format state. The percent and remaining-time helpers get the player position together with
 * whether this book is active. The chapter title is looked up by index, and the start and finish
 * dates use the selected pattern.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.ZoneId
import live.pageless.mobile.core.DateTimeFormat
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.local.ChapterEntity
import live.pageless.mobile.data.local.ProgressEntity
import live.pageless.mobile.playback.PlayerState

internal class ProgressPillContent(
    private val progress: ProgressEntity,
    private val isActive: Boolean,
    private val book: BookEntity,
    private val currentChapterIndex: Int?,
    private val playerState: State<PlayerState>,
    private val chaptersState: State<List<ChapterEntity>>,
    private val dateFormatState: State<String>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading playerState here makes the pill recompose whenever the player state changes.
        val percent = progressPercent(progress, isActive, playerState.value.positionMs)
        val label = remainingLabel(progress, book.durationSeconds, isActive, playerState.value.positionMs)
        // A finished book shows no chapter. A null index becomes -1, which getOrNull turns into
        // null, as it does any out-of-range index. An untitled chapter with index 2 shows as
        // "Chapter 3".
        val chapterTitle = if (!progress.finished) {
            chaptersState.value
                .getOrNull(currentChapterIndex ?: -1)
                ?.let { ch -> ch.title ?: "Chapter ${ch.index + 1}" }
        } else null
        // Both dates are formatted in the device zone, so they show the user's calendar day.
        ProgressPill(
            finished = progress.finished,
            percent = percent,
            remainingLabel = label,
            currentChapterTitle = chapterTitle,
            startedAtLabel = DateTimeFormat.formatDate(progress.startedAt, dateFormatState.value, ZoneId.systemDefault()),
            finishedAtLabel = DateTimeFormat.formatDate(progress.finishedAt, dateFormatState.value, ZoneId.systemDefault()),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }
}
