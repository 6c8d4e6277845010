/*
 * Maps a grid index to the key chosen for the tile there.
 */
package live.pageless.mobile.ui.playlists

internal class PlaylistItemKey(
    private val key: (PlaylistTile) -> Any,
    private val items: List<PlaylistTile>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
