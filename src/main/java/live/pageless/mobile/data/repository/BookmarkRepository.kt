package live.pageless.mobile.data.repository

import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import live.pageless.mobile.data.local.BookmarkDao
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.data.remote.BookmarkDto
import live.pageless.mobile.data.remote.PagelessApi
import retrofit2.HttpException

@Singleton
class BookmarkRepository @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val api: PagelessApi,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
) {
    fun bookmarks(bookId: String): Flow<List<BookmarkEntity>> = bookmarkDao.observeForBook(bookId)

    /** A new bookmark at [positionSeconds], dirty until sync sends it. */
    suspend fun add(bookId: String, positionSeconds: Double, note: String?) = bookmarkDao.upsert(
        BookmarkEntity(UUID.randomUUID().toString(), bookId, positionSeconds, note?.ifBlank { null }, Instant.now().toString(), dirty = true)
    )

    /** Soft delete: the row stays, marked deleted and dirty, until sync tells the server. */
    suspend fun delete(id: String) {
        val bookmark = bookmarkDao.get(id) ?: return
        bookmarkDao.upsert(bookmark.copy(deleted = true, dirty = true))
    }

    /**
     * Sends the changed bookmarks (deleted ones as deletions, then dropped here), clearing the flags
     * of those not changed since; then mirrors the server's bookmarks, except those with unsent changes.
     */
    suspend fun sync(): Result<Unit> = connectionStatusRepository.track {
        bookmarkDao.dirty().forEach { b ->
            if (b.deleted) {
                val response = api.deleteBookmark(b.id)
                // Never sent, or already gone: either way the server has no such bookmark.
                if (!response.isSuccessful && response.code() != 404) throw HttpException(response)
                bookmarkDao.delete(b.id)
            } else {
                api.putBookmark(b.id, BookmarkDto(b.id, b.bookId, b.positionSeconds, b.note, b.updatedAt))
                bookmarkDao.markClean(b.id, b.updatedAt)
            }
        }
        val server = api.bookmarks().bookmarks
        cacheCoordinator.write {
            server.filter { bookmarkDao.get(it.id)?.dirty != true }.forEach {
                bookmarkDao.upsert(BookmarkEntity(it.id, it.bookId, it.positionSeconds, it.note, it.updatedAt))
            }
            bookmarkDao.deleteCleanExcept(server.map { it.id })
        }
    }
}
