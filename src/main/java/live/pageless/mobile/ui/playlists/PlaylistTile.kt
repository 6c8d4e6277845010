/*
 * Grid tile data for one playlist: id, name, book count and covers.
 */
package live.pageless.mobile.ui.playlists

data class PlaylistTile(val id: String, val name: String, val bookCount: Int, val coverUrls: List<String>)
