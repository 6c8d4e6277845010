/*
 * Maps an index to the key of the list item there.
 */
package live.pageless.mobile.ui.library

class ItemKeyAt(
  private val key: Function1<Any?, Any?>,
  private val items: List<Any?>
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = key(items[index])
}
