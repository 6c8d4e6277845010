/*
 * Binds one chapter to its select callback as a no-argument function, ready to use as a click
 * handler.
 */
package live.pageless.mobile.ui.player

import live.pageless.mobile.data.local.ChapterEntity

internal class ChapterSelectAction(
    private val onSelect: (ChapterEntity) -> Unit,
    private val chapter: ChapterEntity
) : () -> Unit {

    override fun invoke() {
        onSelect(chapter)
    }
}
