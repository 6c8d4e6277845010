/*
 * Holds what one collection's grid tile shows: its name, book count and covers.
 */
package live.pageless.mobile.ui.collections

data class CollectionTile(val id: String, val name: String, val bookCount: Int, val coverUrls: List<String>)
