/*
 * Renders the collections browse body inside a BoxScope. It picks between a centered message and a
 * lazy grid, based on whether the current tile list is empty. Both State values are read during
 * composition, so a change to the tiles or to the refreshing flag recomposes this content. A tile
 * click hands only that tile's id to onOpenCollection.
 */
package live.pageless.mobile.ui.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import live.pageless.mobile.core.Plural
import live.pageless.mobile.ui.components.MosaicTile

// Pull-to-refresh content: a placeholder message while there are no tiles, otherwise the tile grid.
@Composable
internal fun BoxScope.CollectionsBoxContent(
    tiles: State<List<CollectionTile>>,
    onOpenCollection: (String) -> Unit,
    state: State<BrowseUiState>,
) {
    // An empty list shows the loading text while refreshing is true and the empty text otherwise.
    if (tiles.value.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = if (state.value.refreshing) "Loading collections\u2026" else "No collections yet.",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    } else {
        // Adaptive(160.dp) fits as many columns of at least 160dp as there is room for. For
        // example, a 400dp width minus 32dp of padding leaves 368dp, which fits two columns, since
        // three would need 512dp with their gaps.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(160.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keying by id keeps each item's state tied to its collection when the list reorders,
            // so ids must be unique; duplicate keys make the lazy grid fail.
            items(tiles.value, key = { it.id }) { tile ->
                MosaicTile(
                    tile.name,
                    Plural.count(tile.bookCount, "book"),
                    tile.coverUrls,
                    { onOpenCollection(tile.id) },
                )
            }
        }
    }
}
