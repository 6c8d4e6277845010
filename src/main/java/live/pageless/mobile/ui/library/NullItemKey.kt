package live.pageless.mobile.ui.library

/**
 * Returns null for every item, so no item gets a key.
 */
object NullItemKey : Function1<Any?, Nothing?> {
  override operator fun invoke(item: Any?): Nothing? = null
}
