package live.pageless.mobile.ui.player

// Maps a list index to the content type of the item at that index.
class BookmarkItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Index must be within items; a null content type is returned unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
