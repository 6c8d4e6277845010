package live.pageless.mobile.ui.book

import live.pageless.mobile.data.local.BookmarkEntity

class BookDetailItemKey(
    val key: (BookmarkEntity) -> Any,
    val items: List<BookmarkEntity>
) : (Int) -> Any {
    /**
     * Index must lie within items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
