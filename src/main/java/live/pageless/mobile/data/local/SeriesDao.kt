/*
 * Room access to series and their book links. replaceAll swaps the contents of both tables in one
 * transaction, so observers never see half a refresh, and a failing insert rolls back the deletes.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface SeriesDao {
    @Insert
    suspend fun insertSeries(series: List<SeriesEntity>)

    @Insert
    suspend fun insertBooks(books: List<SeriesBookEntity>)

    @Query("DELETE FROM series")
    suspend fun deleteSeries()

    @Query("DELETE FROM series_book")
    suspend fun deleteBooks()

    /**
     * Deletes come before inserts because a plain insert fails on a key that is already present.
     */
    @Transaction
    suspend fun replaceAll(series: List<SeriesEntity>, books: List<SeriesBookEntity>) {
        deleteSeries()
        deleteBooks()
        insertSeries(series)
        insertBooks(books)
    }

    @Query("SELECT * FROM series ORDER BY name")
    fun observeAll(): Flow<List<SeriesEntity>>

    @Query("SELECT * FROM series_book ORDER BY position")
    fun observeBooks(): Flow<List<SeriesBookEntity>>
}
