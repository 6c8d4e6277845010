/*
 * Room access to the chapter table, scoped by bookId, with a Flow of one book's chapters in index
 * order and a transactional swap of those chapters.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface ChapterDao {
    @Insert
    suspend fun insertAll(chapters: List<ChapterEntity>)

    /**
     * index is backquoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM chapter WHERE bookId = :bookId ORDER BY `index`")
    fun observeForBook(bookId: String): Flow<List<ChapterEntity>>

    @Query("DELETE FROM chapter WHERE bookId = :bookId")
    suspend fun deleteForBook(bookId: String)

    /**
     * Only rows of the given bookId are deleted, and the list is inserted as given, so its bookId
     * values are not checked against the argument.
     */
    @Transaction
    suspend fun replaceForBook(bookId: String, chapters: List<ChapterEntity>) {
        deleteForBook(bookId)
        insertAll(chapters)
    }
}
