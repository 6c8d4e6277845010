/*
 * Adapts a per-item span function into the index-based form a lazy grid asks for, passing the span
 * scope through unchanged.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal fun itemSpanLookup(
    span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    items: List<Any?>,
): (LazyGridItemSpanScope, Int) -> GridItemSpan =
    { scope, index -> span(scope, items[index]) }
