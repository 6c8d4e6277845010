/*
 * Shows one playlist's books by passing the view model's detail state, together with the back and
 * book callbacks, to the shared DetailBooksScreen.
 */
package live.pageless.mobile.ui.playlists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.ui.components.DetailBooksScreen

@Composable
fun PlaylistDetailScreen(
    onBack: () -> Unit,
    onBookClick: (String) -> Unit,
    viewModel: PlaylistDetailViewModel = hiltViewModel(),
) {
    val detail by viewModel.detail.collectAsStateWithLifecycle()
    DetailBooksScreen(detail, onBack, onBookClick)
}
