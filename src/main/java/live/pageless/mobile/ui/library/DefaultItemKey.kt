package live.pageless.mobile.ui.library

/**
 * Every item maps to a null key, whatever the input.
 */
internal fun defaultItemKey(): (Any?) -> Any? = { null }
