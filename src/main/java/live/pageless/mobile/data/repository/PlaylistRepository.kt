/*
 * Keeps the server's playlists cached in Room and exposes them as book groups ordered as the
 * server lists their books. refresh fetches every playlist, then swaps in the playlist rows and
 * their book links in one CacheCoordinator transaction. playlistsWithBooks adds every cached book
 * by id for display.
 */
package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.PlaylistBookEntity
import live.pageless.mobile.data.local.PlaylistDao
import live.pageless.mobile.data.local.PlaylistEntity
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class PlaylistRepository @Inject constructor(
    private val api: PagelessApi,
    private val playlistDao: PlaylistDao,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
    bookDao: BookDao,
) {
    /** Every playlist by name, each with its books in the server's order. */
    val playlists: Flow<List<BookGroup>> = combine(playlistDao.observeAll(), playlistDao.observeBooks()) { all, links ->
        bookGroups(all.map { it.id to it.name }, links.map { it.playlistId to it.bookId })
    }

    val playlistsWithBooks = playlists.withBooks(bookDao)

    /** Fetches every playlist; on failure the cache stays as it was. */
    suspend fun refresh(): Result<Unit> = connectionStatusRepository.track {
        val playlists = api.playlists().playlists
        cacheCoordinator.write {
            // Repeated book ids in a playlist are dropped first, keeping the first, so positions
            // are the indexes of the distinct list: [b2, b2, b5] gives b2 at 0, b5 at 1.
            playlistDao.replaceAll(
                playlists.map { PlaylistEntity(it.id, it.name) },
                playlists.flatMap { p -> p.bookIds.distinct().mapIndexed { i, book -> PlaylistBookEntity(p.id, book, i) } },
            )
        }
    }
}
