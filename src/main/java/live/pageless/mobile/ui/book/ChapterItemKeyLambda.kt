package live.pageless.mobile.ui.book

import live.pageless.mobile.data.local.ChapterEntity

internal class ChapterItemKeyLambda(
    private val key: (Int, ChapterEntity) -> Any,
    private val items: List<ChapterEntity>
) : Function1<Int, Any> {
    /**
     * p1 must be within items, and the key is built from the chapter at that position.
     */
    override fun invoke(p1: Int): Any = key(p1, items[p1])
}
