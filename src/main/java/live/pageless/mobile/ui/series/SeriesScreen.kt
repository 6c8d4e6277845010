/*
 * Shows series as a grid of mosaic tiles, each labelled with its book count and with covers taken
 * from the shared books map. The view model supplies series and books as one pair and refresh
 * progress as a separate flow. A tap passes the series id to onOpenSeries.
 */
package live.pageless.mobile.ui.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.core.Plural
import live.pageless.mobile.ui.components.BrowseScaffold
import live.pageless.mobile.ui.components.MosaicTile
import live.pageless.mobile.ui.components.coverUrls
import live.pageless.mobile.ui.library.CenterText

@Composable
fun SeriesScreen(onOpenSeries: (String) -> Unit, onOpenDrawer: () -> Unit, viewModel: SeriesViewModel = hiltViewModel()) {
    val series by viewModel.series.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val (groups, books) = series
    BrowseScaffold("Series", onOpenDrawer, state.refreshing, viewModel::refresh) {
        // An empty list shows a loading message during a refresh and an empty message otherwise.
        if (groups.isEmpty()) {
            CenterText(if (state.refreshing) "Loading series\u2026" else "No series yet.")
        } else {
            // Each adaptive column is at least 160 dp wide. On a 400 dp screen, 368 dp is left
            // after padding, which fits 2 columns, since (368 + 16) / (160 + 16) rounds down to 2.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(160.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Keyed by series id, which must be unique within the grid.
                items(groups, key = { it.id }) {
                    MosaicTile(it.name, Plural.count(it.bookIds.size, "book"), it.coverUrls(books)) { onOpenSeries(it.id) }
                }
            }
        }
    }
}
