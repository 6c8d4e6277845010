/*
 * Draws the tile at a given grid index as a mosaic tile with its name, pluralized book count and
 * covers; a tap reports the tile's id.
 */
package live.pageless.mobile.ui.playlists

import androidx.compose.runtime.Composable

import live.pageless.mobile.core.Plural
import live.pageless.mobile.ui.components.MosaicTile

internal class PlaylistItemContent(
    private val items: List<PlaylistTile>,
    private val onOpenPlaylist: (String) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        val tile = items[index]
        MosaicTile(
            tile.name,
            Plural.count(tile.bookCount, "book"),
            tile.coverUrls,
            { onOpenPlaylist(tile.id) },
        )
    }
}
