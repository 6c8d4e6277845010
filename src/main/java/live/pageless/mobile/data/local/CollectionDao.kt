/*
 * Room access to collections and their book links. replaceAll swaps the contents of both tables in
 * one transaction, so observers never see half a refresh, and a failing insert rolls back the
 * deletes.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CollectionDao {
    @Insert
    suspend fun insertCollections(collections: List<CollectionEntity>)

    @Insert
    suspend fun insertBooks(books: List<CollectionBookEntity>)

    @Query("DELETE FROM collection")
    suspend fun deleteCollections()

    @Query("DELETE FROM collection_book")
    suspend fun deleteBooks()

    /**
     * Deletes come before inserts because a plain insert fails on a key that is already present.
     */
    @Transaction
    suspend fun replaceAll(collections: List<CollectionEntity>, books: List<CollectionBookEntity>) {
        deleteCollections()
        deleteBooks()
        insertCollections(collections)
        insertBooks(books)
    }

    @Query("SELECT * FROM collection ORDER BY name")
    fun observeAll(): Flow<List<CollectionEntity>>

    /**
     * Links for all collections in position order, in one list.
     */
    @Query("SELECT * FROM collection_book ORDER BY position")
    fun observeBooks(): Flow<List<CollectionBookEntity>>
}
