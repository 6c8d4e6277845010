/*
 * Lazy-list item that draws the "Books" group header for search results, with its count from
 * state.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SearchBooksHeaderItem(
  private val state: LibraryUiState
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope
  ) {
    SearchGroupHeader("Books", state.searchBookCount)
  }
}
