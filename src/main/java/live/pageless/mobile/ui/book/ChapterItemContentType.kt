package live.pageless.mobile.ui.book

import live.pageless.mobile.data.local.ChapterEntity

internal class ChapterItemContentType(
    private val items: List<ChapterEntity>
) : Function1<Int, Any?> {
    // Content type is always null; the item is still looked up by index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here even though the result is unused.
        items[index]
        return null
    }
}
