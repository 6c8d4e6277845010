/*
 * Adapts a per-item contentType function into an index-based lookup over items.
 */
package live.pageless.mobile.ui.library

internal fun itemContentTypeLookup(
    contentType: (Any?) -> Any?,
    items: List<Any?>,
): (Int) -> Any? =
    { index -> contentType(items[index]) }
