package live.pageless.mobile.data.repository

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

    /** Soft delete: the row stays, marked deleted and dirty, until sync tells the server. */
    suspend fun delete(id: String) {
        val bookmark = bookmarkDao.get(id) ?: return
        bookmarkDao.upsert(bookmark.copy(deleted = true, dirty = true))
    }
}
