/*
 * Room access to playlists and their book links. replaceAll swaps the contents of both tables in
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
interface PlaylistDao {
    @Insert
    suspend fun insertPlaylists(playlists: List<PlaylistEntity>)

    @Insert
    suspend fun insertBooks(books: List<PlaylistBookEntity>)

    @Query("DELETE FROM playlist")
    suspend fun deletePlaylists()

    @Query("DELETE FROM playlist_book")
    suspend fun deleteBooks()

    /**
     * Deletes come before inserts because a plain insert fails on a key that is already present.
     */
    @Transaction
    suspend fun replaceAll(playlists: List<PlaylistEntity>, books: List<PlaylistBookEntity>) {
        deletePlaylists()
        deleteBooks()
        insertPlaylists(playlists)
        insertBooks(books)
    }

    @Query("SELECT * FROM playlist ORDER BY name")
    fun observeAll(): Flow<List<PlaylistEntity>>

    /**
     * Links for all playlists in position order, in one list.
     */
    @Query("SELECT * FROM playlist_book ORDER BY position")
    fun observeBooks(): Flow<List<PlaylistBookEntity>>
}
