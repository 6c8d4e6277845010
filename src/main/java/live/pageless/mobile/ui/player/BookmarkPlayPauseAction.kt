/*
 * Wraps the preview view model's playPause call as a function value that takes no arguments.
 */
package live.pageless.mobile.ui.player

import live.pageless.mobile.ui.book.BookmarkPreviewViewModel

internal class BookmarkPlayPauseAction(
    private val viewModel: BookmarkPreviewViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.playPause()
    }
}
