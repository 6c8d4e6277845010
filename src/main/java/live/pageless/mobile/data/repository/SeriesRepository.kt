/*
 * Caches the series list locally and exposes it as flows. The series flow joins series rows with
 * their book links, and refresh fetches every series from the server and replaces the cached rows
 * in one write.
 */
package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.SeriesBookEntity
import live.pageless.mobile.data.local.SeriesDao
import live.pageless.mobile.data.local.SeriesEntity
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class SeriesRepository @Inject constructor(
    private val api: PagelessApi,
    private val seriesDao: SeriesDao,
    private val bookDao: BookDao,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
) {
    /** Every series by name, each with its books in series order and their sequence. */
    val series: Flow<List<BookGroup>> = combine(seriesDao.observeAll(), seriesDao.observeBooks()) { all, links ->
        val books = links.groupBy { it.seriesId }
        // A series with no link rows gets empty lists. Otherwise the book ids and sequences come
        // out in the same order, so index i of both lists describes the same book.
        all.map { s -> books[s.id].orEmpty().let { b -> BookGroup(s.id, s.name, b.map { it.bookId }, b.map { it.sequence }) } }
    }

    val seriesWithBooks = series.withBooks(bookDao)

    /** Fetches every series; on failure the cache stays as it was. */
    suspend fun refresh(): Result<Unit> = connectionStatusRepository.track {
        val series = api.series().series
        cacheCoordinator.write {
            // Within a series, a book listed twice keeps only its first entry, and the position
            // index counts after that step: books A, B, A give A at 0 and B at 1.
            seriesDao.replaceAll(
                series.map { SeriesEntity(it.id, it.name) },
                series.flatMap { s -> s.books.distinctBy { it.id }.mapIndexed { i, b -> SeriesBookEntity(s.id, b.id, b.sequence, i) } },
            )
        }
    }
}
