/*
 * Keeps the server's collections cached in Room and exposes them as book groups in the server's
 * order. refresh fetches every collection first, then replaces the cached collections and their
 * book links in one CacheCoordinator transaction. collectionsWithBooks pairs the groups with every
 * cached book by id.
 */
package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.CollectionBookEntity
import live.pageless.mobile.data.local.CollectionDao
import live.pageless.mobile.data.local.CollectionEntity
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class CollectionRepository @Inject constructor(
    private val api: PagelessApi,
    private val collectionDao: CollectionDao,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
    bookDao: BookDao,
) {
    /** Every collection by name, each with its books in the server's order. */
    val collections: Flow<List<BookGroup>> = combine(collectionDao.observeAll(), collectionDao.observeBooks()) { all, links ->
        bookGroups(all.map { it.id to it.name }, links.map { it.collectionId to it.bookId })
    }

    val collectionsWithBooks = collections.withBooks(bookDao)

    /** Fetches every collection; on failure the cache stays as it was. */
    suspend fun refresh(): Result<Unit> = connectionStatusRepository.track {
        val collections = api.collections().collections
        cacheCoordinator.write {
            // Duplicate book ids in a collection are dropped first, keeping the first one, so a
            // position is the index in the distinct list: [b1, b2, b1] gives b1 at 0, b2 at 1.
            collectionDao.replaceAll(
                collections.map { CollectionEntity(it.id, it.name) },
                collections.flatMap { c -> c.bookIds.distinct().mapIndexed { i, book -> CollectionBookEntity(c.id, book, i) } },
            )
        }
    }
}
