/*
 * Renders a lazy list header item by calling ChapterTableHeader with the showStart and
 * showDuration flags fixed at construction.
 */
package live.pageless.mobile.ui.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import live.pageless.mobile.ui.book.ChapterTableHeader

internal class ChaptersHeaderItemContent(
    private val showStart: Boolean,
    private val showDuration: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ChapterTableHeader(showStart = showStart, showDuration = showDuration)
    }
}
