/*
 * Maps an index to the content type of that list item.
 */
package live.pageless.mobile.ui.library

class ItemContentTypeAt(
  private val contentType: Function1<Any?, Any?>,
  private val items: List<Any?>
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
