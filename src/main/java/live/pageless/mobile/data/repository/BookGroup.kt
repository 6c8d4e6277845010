package live.pageless.mobile.data.repository

/** A named list of books in its own order: a collection or a playlist. */
data class BookGroup(val id: String, val name: String, val bookIds: List<String>)

/** [groups] as (id, name) with their [links] as (groupId, bookId), already in position order. */
internal fun bookGroups(groups: List<Pair<String, String>>, links: List<Pair<String, String>>): List<BookGroup> {
    val books = links.groupBy({ it.first }, { it.second })
    return groups.map { (id, name) -> BookGroup(id, name, books[id].orEmpty()) }
}
