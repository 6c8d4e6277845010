package live.pageless.mobile.ui.player

import androidx.compose.runtime.DisposableEffectResult
import live.pageless.mobile.ui.book.BookmarkPreviewViewModel

// Stops the bookmark preview playback when the effect leaves the composition.
class BookmarkPreviewDisposer(
    private val previewViewModel: BookmarkPreviewViewModel,
) : DisposableEffectResult {
    /**
     * Also runs when the effect's keys change, not only on leaving composition.
     */
    override fun dispose() {
        previewViewModel.stop()
    }
}
