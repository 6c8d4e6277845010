/*
 * Room access to listening sessions and their play or pause events. Dirty sessions and queued
 * events are read for upload, then released with markClean and deleteEventsUpTo.
 */
package live.pageless.mobile.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaybackHistoryDao {
    @Upsert
    suspend fun upsert(session: PlaybackSessionEntity)

    @Query("SELECT * FROM playback_session WHERE id = :id")
    suspend fun get(id: String): PlaybackSessionEntity?

    @Query("SELECT * FROM playback_session WHERE bookId = :bookId ORDER BY startedAt DESC")
    fun observeForBook(bookId: String): Flow<List<PlaybackSessionEntity>>

    @Query("SELECT * FROM playback_session WHERE dirty = 1")
    suspend fun dirtySessions(): List<PlaybackSessionEntity>

    /**
     * The updatedAt match leaves the flag set when the session changed after the uploaded copy was
     * read.
     */
    @Query("UPDATE playback_session SET dirty = 0 WHERE id = :id AND updatedAt = :updatedAt")
    suspend fun markClean(id: String, updatedAt: String)

    @Insert
    suspend fun insertEvent(event: ListeningEventEntity)

    @Query("SELECT * FROM listening_event ORDER BY id")
    suspend fun events(): List<ListeningEventEntity>

    /**
     * Deleting up to the highest sent id keeps events added meanwhile. For example, if ids 1–5 are
     * sent and 6 is inserted during the upload, deleting up to 5 keeps 6.
     */
    @Query("DELETE FROM listening_event WHERE id <= :lastId")
    suspend fun deleteEventsUpTo(lastId: Long)
}
