/*
 * Adapts a per-tile content-type function into the index-based form that the grid's items call
 * takes.
 */
package live.pageless.mobile.ui.playlists

internal class PlaylistItemContentType(
    private val contentType: (PlaylistTile) -> Any?,
    private val items: List<PlaylistTile>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
