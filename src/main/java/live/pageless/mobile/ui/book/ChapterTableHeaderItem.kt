/*
 * Lazy-list header item that draws ChapterTableHeader with the two chapter display flags, read
 * from playerSettings during composition so it updates when they change.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import live.pageless.mobile.data.local.PlayerSettings

internal class ChapterTableHeaderItem(
    private val playerSettings: State<PlayerSettings>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ChapterTableHeader(
            playerSettings.value.showChapterStartOnBookDetail,
            playerSettings.value.showChapterDurationOnBookDetail,
        )
    }
}
