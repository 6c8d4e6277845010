package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
    @Upsert
    suspend fun upsert(bookmark: BookmarkEntity)

    @Query("SELECT * FROM bookmark WHERE bookId = :bookId AND deleted = 0 ORDER BY positionSeconds")
    fun observeForBook(bookId: String): Flow<List<BookmarkEntity>>

    @Query("SELECT * FROM bookmark WHERE id = :id")
    suspend fun get(id: String): BookmarkEntity?

    @Query("SELECT * FROM bookmark WHERE dirty = 1")
    suspend fun dirty(): List<BookmarkEntity>

    @Query("DELETE FROM bookmark WHERE id = :id")
    suspend fun delete(id: String)

    /** Clears the flag unless the bookmark changed (or was deleted) after [updatedAt]'s version was sent. */
    @Query("UPDATE bookmark SET dirty = 0 WHERE id = :id AND updatedAt = :updatedAt AND deleted = 0")
    suspend fun markClean(id: String, updatedAt: String?)

    /** Drops the bookmarks in sync that the server no longer has. */
    @Query("DELETE FROM bookmark WHERE dirty = 0 AND id NOT IN (:keep)")
    suspend fun deleteCleanExcept(keep: List<String>)
}
