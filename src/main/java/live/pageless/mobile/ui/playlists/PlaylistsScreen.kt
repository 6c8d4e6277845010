/*
 * Shows the playlist grid inside the browse scaffold, with pull-to-refresh wired to the view
 * model.
 */
package live.pageless.mobile.ui.playlists

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.ui.components.BrowseScaffold

@Composable
fun PlaylistsScreen(
    onPlaylistClick: (String) -> Unit,
    onMenuClick: () -> Unit,
    viewModel: PlaylistsViewModel = hiltViewModel(),
) {
    // tiles stays a State object and is read inside the content, while refreshing is read here for
    // the scaffold.
    val tiles = viewModel.tiles.collectAsStateWithLifecycle()
    val state = viewModel.state.collectAsStateWithLifecycle()
    BrowseScaffold("Playlists", onMenuClick, state.value.refreshing, viewModel::refresh) {
        PlaylistsScreenBoxContent(tiles, onPlaylistClick, state)
    }
}
