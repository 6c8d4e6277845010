package live.pageless.mobile.ui.player

import live.pageless.mobile.data.local.ChapterEntity

/**
 * The items[index] lookup still runs, so an out-of-range index throws here too.
 */
internal class ChaptersSheetContentType(
    private val items: List<ChapterEntity>
) : (Int) -> Any? {

    // No content type is assigned; the item is still looked up for the index.
    override fun invoke(index: Int): Any? = items[index].let { null }
}
