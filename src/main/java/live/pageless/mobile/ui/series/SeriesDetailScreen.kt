/*
 * Shows one series' books through the shared DetailBooksScreen, passing its detail state along
 * with the back and open-book callbacks.
 */
package live.pageless.mobile.ui.series

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.ui.components.DetailBooksScreen

@Composable
fun SeriesDetailScreen(
    onBack: () -> Unit,
    onOpenBook: (String) -> Unit,
    viewModel: SeriesDetailViewModel = hiltViewModel(),
) {
    val detail by viewModel.detail.collectAsStateWithLifecycle()
    DetailBooksScreen(detail, onBack, onOpenBook)
}
