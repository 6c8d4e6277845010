/*
 * Adapts a per-item key function into an index-based lookup over items.
 */
package live.pageless.mobile.ui.library

internal fun itemKeyLookup(key: (Any?) -> Any?, items: List<Any?>): (Int) -> Any? =
    { index -> key(items[index]) }
