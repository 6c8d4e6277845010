package live.pageless.mobile.data.local

import kotlinx.coroutines.flow.Flow

interface ChapterDao {
    suspend fun insertAll(chapters: List<ChapterEntity>)

    fun observeForBook(bookId: String): Flow<List<ChapterEntity>>

    suspend fun deleteForBook(bookId: String)

    /**
     * Removes only bookId's chapters, so each passed chapter should carry that bookId.
     */
    suspend fun replaceForBook(bookId: String, chapters: List<ChapterEntity>) {
        deleteForBook(bookId)
        insertAll(chapters)
    }
}
