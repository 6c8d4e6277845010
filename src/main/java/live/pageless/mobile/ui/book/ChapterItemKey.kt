package live.pageless.mobile.ui.book

import live.pageless.mobile.data.local.ChapterEntity

internal class ChapterItemKey(
    private val key: (Int, ChapterEntity) -> Any,
    private val items: List<ChapterEntity>
) : Function1<Int, Any> {
    /**
     * index must be within items, and the key is built from the chapter at that position.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
