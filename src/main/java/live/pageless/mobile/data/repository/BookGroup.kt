package live.pageless.mobile.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.BookEntity

/** A named list of books in its own order: a collection, a playlist or a series (with sequences). */
data class BookGroup(val id: String, val name: String, val bookIds: List<String>, val sequences: List<String?> = emptyList())

/** [groups] as (id, name) with their [links] as (groupId, bookId), already in position order. */
internal fun bookGroups(groups: List<Pair<String, String>>, links: List<Pair<String, String>>): List<BookGroup> {
    val books = links.groupBy({ it.first }, { it.second })
    return groups.map { (id, name) -> BookGroup(id, name, books[id].orEmpty()) }
}

/** The groups with every cached book by id, for their tiles and pages. */
internal fun Flow<List<BookGroup>>.withBooks(bookDao: BookDao): Flow<Pair<List<BookGroup>, Map<String, BookEntity>>> =
    combine(this, bookDao.observeAll()) { groups, books -> groups to books.associateBy { it.id } }
