/*
 * Lazy-list item that draws one facet group's header, showing its label and total count.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SearchFacetGroupItem(
  private val group: LibrarySearchFacetGroup
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope
  ) {
    SearchGroupHeader(group.label, group.total)
  }
}
