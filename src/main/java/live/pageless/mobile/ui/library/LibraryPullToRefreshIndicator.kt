/*
 * Places the app's refresh indicator at the top centre of the enclosing Box, driven by the pull
 * state and the library's refreshing flag.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.pageless.mobile.ui.components.PagelessRefreshIndicator

/**
 * Reading state.value and searchExpanded.value here makes this recompose when either changes;
 * refreshing true with search expanded yields false.
 */
@Composable
internal fun BoxScope.LibraryPullToRefreshIndicator(
    refreshState: PullToRefreshState,
    state: State<LibraryUiState>,
    searchExpanded: MutableState<Boolean>,
) {
    // The indicator stays hidden while the search bar is expanded.
    PagelessRefreshIndicator(
        state = refreshState,
        refreshing = state.value.refreshing && !searchExpanded.value,
        modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
    )
}
