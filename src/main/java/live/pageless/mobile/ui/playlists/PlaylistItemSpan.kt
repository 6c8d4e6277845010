package live.pageless.mobile.ui.playlists

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Turns a per-tile span into the grid's index-based span; index must lie within items.
 */
internal class PlaylistItemSpan(
    private val span: LazyGridItemSpanScope.(PlaylistTile) -> GridItemSpan,
    private val items: List<PlaylistTile>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(scope, items[index])
}
