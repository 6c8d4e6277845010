/*
 * Maps any list item to a null content type, whatever its value.
 */
package live.pageless.mobile.ui.book

object BookDetailDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
