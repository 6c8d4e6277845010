/*
 * Room access to the cached_library table, with a name-ordered Flow of all rows and a call that
 * swaps out the whole table.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CachedLibraryDao {
    @Insert
    suspend fun insertAll(libraries: List<CachedLibraryEntity>)

    @Query("SELECT * FROM cached_library ORDER BY name")
    fun observeAll(): Flow<List<CachedLibraryEntity>>

    @Query("DELETE FROM cached_library")
    suspend fun deleteAll()

    /**
     * Delete and insert run in one transaction, so if insertAll aborts, for example on duplicate
     * ids in the list, the delete is rolled back too.
     */
    @Transaction
    suspend fun replaceAll(libraries: List<CachedLibraryEntity>) {
        deleteAll()
        insertAll(libraries)
    }
}
