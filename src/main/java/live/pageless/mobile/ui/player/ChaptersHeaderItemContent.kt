package live.pageless.mobile.ui.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Header for the chapters list; both column flags pass through unchanged.
 */
private class ChaptersHeaderItemContent(
    private val showStart: Boolean,
    private val showDuration: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ChapterTableHeader(showStart = showStart, showDuration = showDuration)
    }
}
