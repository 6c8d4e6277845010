/*
 * Room access to book facets: plain insert, wholesale delete, and label-ordered flows for all
 * books or for one.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BookFacetDao {
    /**
     * A plain insert fails on a (bookId, category, facetId) key that is already present.
     */
    @Insert
    suspend fun insertAll(facets: List<BookFacetEntity>)

    @Query("DELETE FROM book_facet")
    suspend fun deleteAll()

    @Query("SELECT * FROM book_facet ORDER BY label")
    fun observeAll(): Flow<List<BookFacetEntity>>

    @Query("SELECT * FROM book_facet WHERE bookId = :bookId ORDER BY label")
    fun observeForBook(bookId: String): Flow<List<BookFacetEntity>>
}
