package live.pageless.mobile.ui.library

/**
 * Returns null for every item, so no item gets a content type.
 */
object NullContentType : Function1<Any?, Nothing?> {
  override operator fun invoke(item: Any?): Nothing? = null
}
