/*
 * Chapter-row click handler: converts the chapter start to milliseconds, then seeks there when
 * isActive, otherwise starts playback from it.
 */
package live.pageless.mobile.ui.book

import live.pageless.mobile.data.local.ChapterEntity

internal class ChapterClickAction(
    private val isActive: Boolean,
    private val viewModel: BookDetailViewModel,
    private val chapter: ChapterEntity
) : () -> Unit {
    override fun invoke() {
        if (isActive) viewModel.seekTo((chapter.startSeconds * 1000).toLong()) else viewModel.playFrom((chapter.startSeconds * 1000).toLong())
    }
}
