/*
 * Shows the playlists either as a centered message or as an adaptive lazy grid of tiles. Tiles and
 * browse state arrive as State objects, so reading their values here recomposes this content when
 * either changes. The grid is fed through index-based adapters that each look up tiles in one list
 * snapshot.
 */
package live.pageless.mobile.ui.playlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import live.pageless.mobile.ui.collections.BrowseUiState

// Content of the pull-to-refresh box: a centered message when empty, otherwise the playlist grid.
@Composable
internal fun BoxScope.PlaylistsScreenBoxContent(
    tiles: State<List<PlaylistTile>>,
    onOpenPlaylist: (String) -> Unit,
    state: State<BrowseUiState>,
) {
    if (tiles.value.isEmpty()) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment =
                Alignment.Center,
        ) {
            // With no tiles, the loading text shows while a refresh runs; once it ends still
            // empty, the empty message takes its place.
            Text(
                text =
                    if (state.value.refreshing) {
                        "Loading playlists\u2026"
                    } else {
                        "No playlists yet."
                    },
                textAlign =
                    TextAlign.Center,
                style =
                    MaterialTheme
                        .typography.bodyLarge,
            )
        }
    } else {
        // Columns are as many as fit at 160dp or more: on a 400dp-wide screen, 368dp remain inside
        // the 16dp padding, which holds two columns plus a 16dp gap (336dp) but not three (512dp).
        LazyVerticalGrid(
            columns = GridCells.Adaptive(
                minSize = 160.dp
            ),
            modifier =
                Modifier
                    .fillMaxSize(),
            contentPadding =
                PaddingValues(
                    16.dp,
                ),
            verticalArrangement =
                Arrangement.spacedBy(
                    16.dp,
                ),
            horizontalArrangement =
                Arrangement.spacedBy(
                    16.dp,
                ),
        ) {
            // Read once so the count, keys and content all index the same list; a new list
            // recomposes the grid with a fresh snapshot.
            val items: List<PlaylistTile> = tiles.value
            // Keys are tile ids, so ids must be unique or the lazy grid throws. The span is null,
            // so each tile takes one cell. Every content type is null, so all tiles share one
            // type.
            items(
                items.size,
                PlaylistItemKey({ it.id }, items),
                null,
                PlaylistItemContentType({ null }, items),
            ) { index ->
                PlaylistItemContent(
                    items,
                    onOpenPlaylist,
                )(index)
            }
        }
    }
}
