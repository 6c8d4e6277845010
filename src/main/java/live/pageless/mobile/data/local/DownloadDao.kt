/*
 * Room access to downloaded-audio records keyed by book id: upsert, one-shot and flow lookups, and
 * delete.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadDao {
    /**
     * Keeps one row per book; a new download replaces the old record.
     */
    @Upsert
    suspend fun upsert(download: DownloadEntity)

    @Query("SELECT * FROM download WHERE bookId = :bookId")
    suspend fun get(bookId: String): DownloadEntity?

    @Query("SELECT * FROM download WHERE bookId = :bookId")
    fun observe(bookId: String): Flow<DownloadEntity?>

    @Query("SELECT * FROM download")
    fun observeAll(): Flow<List<DownloadEntity>>

    /**
     * Removes only the row; nothing here touches the file on disk.
     */
    @Query("DELETE FROM download WHERE bookId = :bookId")
    suspend fun delete(bookId: String)
}
