/*
 * Lays out the library screen as a pull-to-refresh container that holds the main library content.
 * While search is expanded and LibrarySearchEngine.ready accepts the query, it also draws a
 * results panel over an invisible full-screen tap layer. The refresh, dismiss and result callbacks
 * all read or change the shared searchExpanded state. Picking a result or facet calls closeSearch
 * first, then opens the book or passes the facet to the view model.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

@OptIn(ExperimentalMaterial3Api::class)
internal class LibraryScreenContent(
    private val viewModel: LibraryViewModel,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val onOpenBook: (String) -> Unit,
    private val state: State<LibraryUiState>,
    private val searchExpanded: MutableState<Boolean>,
    private val showFilters: MutableState<Boolean>,
    private val showSort: MutableState<Boolean>,
    private val category: MutableState<LibraryFilterCategory>
) {
  /**
   * The incoming padding goes on the outer Box, so the refresh container and the search overlay
   * both sit inside it.
   */
  @Composable
  operator fun invoke(padding: PaddingValues) {
    // Remembered so that the indicator and the container share one pull state across
    // recompositions.
    val pullToRefreshState: PullToRefreshState = rememberPullToRefreshState()
    Box(modifier =  Modifier
    .fillMaxSize()
    .padding(padding), contentAlignment =  Alignment.TopStart)  {
      // Pull-to-refresh is disabled while the search overlay is open.
      PullToRefreshBox(isRefreshing = state.value.refreshing && !searchExpanded.value,
          onRefresh =  {
        if (!searchExpanded.value){
          // This check repeats the one on isRefreshing, so a pull made while the search is open
          // never calls refresh.
          viewModel.refresh()
        }
      }, modifier =  Modifier.fillMaxSize(), state =  pullToRefreshState, indicator =  {
          LibraryPullToRefreshIndicator(pullToRefreshState, state, searchExpanded)
      },
          content =  {
          LibraryBoxContent(viewModel, state, keyboardController, focusManager,
          searchExpanded, showFilters, showSort, category, onOpenBook)(this)
      }
      )
      // The overlay is declared after the refresh box in the same Box, and zIndex 1 and 2 put the
      // tap layer below the results.
      if (searchExpanded.value) {
        // The state is read once, so the readiness check and the results panel use the same value.
        val searchState: LibraryUiState = state.value
        // Until the query is ready, nothing is overlaid, so taps still reach the library content
        // even though search is expanded.
        if (LibrarySearchEngine.ready(searchState.searchQuery)) {
          // Invisible layer below the results that closes the search when tapped.
          Box(
              modifier = Modifier.fillMaxSize().padding(top = 72.dp).zIndex(1f)
                  .semantics{
                    // This gives the tap layer, which shows no indication, an accessible label.
                    // Its 72.dp top padding matches the results' top offset, so the strip above it
                    // stays uncovered.
                    contentDescription = "Dismiss search results"
                  }.clickable(
                      interactionSource = remember{MutableInteractionSource()},
                      indication = null,
                      onClick =   {
                        closeSearch(focusManager, keyboardController, searchExpanded)
                      }
                  )
          )
          // Both callbacks run closeSearch with the focus manager, keyboard controller and
          // expanded flag before the book opens or the facet is selected.
          LibrarySearchResults(state = searchState,
            modifier = Modifier.align(Alignment.TopCenter).padding(start = 16.dp, top = 72.dp, end = 16.dp).zIndex(2f),
              onOpenBook =   {bookId ->
            closeSearch(focusManager, keyboardController, searchExpanded)
            onOpenBook(bookId)
          },
          onSelectFacet =   {cat, facetId ->
            closeSearch(focusManager, keyboardController, searchExpanded)
            viewModel.selectSearchFacet(cat, facetId)
          })
        }
      }
    }
  }
}
