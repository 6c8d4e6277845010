/*
 * Room access to per-book listening progress: upsert, flows for all books or one, a one-shot read,
 * and the dirty rows with markClean for upload.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface ProgressDao {
    /**
     * Keeps one row per book; a new value replaces the old one, including its dirty flag.
     */
    @Upsert
    suspend fun upsert(progress: ProgressEntity)

    @Query("SELECT * FROM progress")
    fun observeAll(): Flow<List<ProgressEntity>>

    @Query("SELECT * FROM progress WHERE bookId = :bookId")
    fun observe(bookId: String): Flow<ProgressEntity?>

    /**
     * One-shot read, null when the book has no progress row.
     */
    @Query("SELECT * FROM progress WHERE bookId = :bookId")
    suspend fun get(bookId: String): ProgressEntity?

    @Query("SELECT * FROM progress WHERE dirty = 1")
    suspend fun dirty(): List<ProgressEntity>

    /** Clears the flag unless the row changed after [updatedAt]'s version was sent. */
    @Query("UPDATE progress SET dirty = 0 WHERE bookId = :bookId AND updatedAt = :updatedAt")
    suspend fun markClean(bookId: String, updatedAt: String?)
}
