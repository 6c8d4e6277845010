/*
 * Shows a collection's books by passing the ViewModel's detail state and both callbacks to the
 * shared DetailBooksScreen.
 */
package live.pageless.mobile.ui.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.ui.components.DetailBooksScreen

@Composable
fun CollectionDetailScreen(
    onBack: () -> Unit,
    onOpenBook: (String) -> Unit,
    viewModel: CollectionDetailViewModel = hiltViewModel(),
) {
    // Null until the collection is found, and DetailBooksScreen receives it as is.
    val detail by viewModel.detail.collectAsStateWithLifecycle()
    DetailBooksScreen(detail, onBack, onOpenBook)
}
