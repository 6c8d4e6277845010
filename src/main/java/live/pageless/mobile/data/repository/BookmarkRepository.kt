package live.pageless.mobile.data.repository

import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import live.pageless.mobile.data.local.BookmarkDao
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class BookmarkRepository @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val api: PagelessApi,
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
}
