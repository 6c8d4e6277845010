/*
 * Shows the collections page by collecting the view model's tiles and refresh state and placing
 * them in the drawer page scaffold, whose pull-to-refresh calls the view model's refresh.
 */
package live.pageless.mobile.ui.collections

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.ui.components.BrowseScaffold

@Composable
fun CollectionsScreen(
    onOpenCollection: (String) -> Unit,
    onOpenDrawer: () -> Unit,
    viewModel: CollectionsViewModel = hiltViewModel(),
) {
    val tiles = viewModel.tiles.collectAsStateWithLifecycle()
    val state = viewModel.state.collectAsStateWithLifecycle()
    // The spinner reads refreshing from the latest state, while the tiles and state are handed on
    // as State holders rather than values.
    BrowseScaffold("Collections", onOpenDrawer, state.value.refreshing, viewModel::refresh) {
        CollectionsBoxContent(tiles, onOpenCollection, state)
    }
}
