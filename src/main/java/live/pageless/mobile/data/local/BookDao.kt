/*
 * Room access to the book table: bulk upsert, pruning, and reads by title order or by id, as flows
 * or one-shot.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {
    @Upsert
    suspend fun upsertAll(books: List<BookEntity>)

    /**
     * Removes every book whose id is not in keep.
     */
    @Query("DELETE FROM book WHERE id NOT IN (:keep)")
    suspend fun deleteAllExcept(keep: List<String>)

    @Query("SELECT * FROM book ORDER BY title")
    fun observeAll(): Flow<List<BookEntity>>

    @Query("SELECT * FROM book WHERE id = :id")
    fun observe(id: String): Flow<BookEntity?>

    @Query("SELECT * FROM book WHERE id = :id")
    suspend fun get(id: String): BookEntity?
}
