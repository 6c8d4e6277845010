package live.pageless.mobile.ui.book

/**
 * Always returns null, whatever the item, null included.
 */
object BookDetailDefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
