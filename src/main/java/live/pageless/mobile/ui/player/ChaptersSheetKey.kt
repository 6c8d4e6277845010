/*
 * Turns a lazy list index into an item key by looking up that chapter and passing both to the
 * supplied key function.
 */
package live.pageless.mobile.ui.player

import live.pageless.mobile.data.local.ChapterEntity

internal class ChaptersSheetKey(
    private val key: (Int, ChapterEntity) -> Any,
    private val items: List<ChapterEntity>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
