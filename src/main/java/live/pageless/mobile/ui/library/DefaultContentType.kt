package live.pageless.mobile.ui.library

/**
 * Every item maps to a null content type, whatever the input.
 */
internal fun defaultContentType(): (Any?) -> Any? = { null }
