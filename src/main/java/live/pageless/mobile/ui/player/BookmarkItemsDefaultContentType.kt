package live.pageless.mobile.ui.player

// Default per-item lambda for the bookmark list: always yields null.
object BookmarkItemsDefaultContentType : (Any) -> Nothing? {
    /**
     * The Nothing? return type makes null the only possible value.
     */
    override fun invoke(item: Any): Nothing? = null
}
