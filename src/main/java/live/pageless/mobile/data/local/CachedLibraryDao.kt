package live.pageless.mobile.data.local

import kotlinx.coroutines.flow.Flow

interface CachedLibraryDao {
    suspend fun insertAll(libraries: List<CachedLibraryEntity>)

    fun observeAll(): Flow<List<CachedLibraryEntity>>

    suspend fun deleteAll()

    /**
     * Deletes every row first, so an empty list leaves the cache empty.
     */
    suspend fun replaceAll(libraries: List<CachedLibraryEntity>) {
        deleteAll()
        insertAll(libraries)
    }
}
