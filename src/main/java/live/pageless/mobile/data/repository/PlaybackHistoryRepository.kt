/*
 * Records listening sessions on the device and pushes them to the server. start writes a new
 * session row and its play event. Each later update copies the session it is given with fresh
 * values and marks it dirty, so callers pass the entity returned by the previous call. An update
 * with ended set also logs a pause and asks SyncScheduler for a sync now. sync sends the dirty
 * sessions with every stored event in one request. Only when the server answers ok does it clear
 * those sessions' flags and drop the events it sent.
 */
package live.pageless.mobile.data.repository

import android.os.Build
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import live.pageless.mobile.data.local.ListeningEventEntity
import live.pageless.mobile.data.local.PlaybackHistoryDao
import live.pageless.mobile.data.local.PlaybackSessionEntity
import live.pageless.mobile.data.remote.ListeningEventSyncDto
import live.pageless.mobile.data.remote.ListeningHistorySyncRequest
import live.pageless.mobile.data.remote.ListeningSessionSyncDto
import live.pageless.mobile.data.remote.PagelessApi
import live.pageless.mobile.data.sync.SyncScheduler

/**
 * Listening sessions and their play/pause events, kept dirty on the device until synced; a closed
 * session (playback paused) asks for a sync.
 */
@Singleton
class PlaybackHistoryRepository @Inject constructor(
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val api: PagelessApi,
    private val connectionStatusRepository: ConnectionStatusRepository,
    private val syncScheduler: SyncScheduler,
) {
    /**
     * Emits the book's stored sessions, dirty or not.
     */
    fun sessions(bookId: String): Flow<List<PlaybackSessionEntity>> = playbackHistoryDao.observeForBook(bookId)

    /** Opens a session at [positionSeconds] with its play event. */
    suspend fun start(
        bookId: String,
        title: String?,
        authors: String?,
        playMethod: String,
        positionSeconds: Double,
        durationSeconds: Double,
    ): PlaybackSessionEntity {
        val now = Instant.now().toString()
        // Device info is manufacturer and model joined by a space; both timestamps take the same
        // now, so a new session starts with updatedAt equal to startedAt.
        val session = PlaybackSessionEntity(
            UUID.randomUUID().toString(), bookId, title, authors, playMethod, "${Build.MANUFACTURER} ${Build.MODEL}",
            startedAt = now, updatedAt = now, endedAt = null, timeListenedSeconds = 0,
            lastPositionSeconds = positionSeconds, durationSeconds = durationSeconds,
        )
        // The session row is written before its event, so the event's sessionId already refers to
        // a stored session.
        playbackHistoryDao.upsert(session)
        playbackHistoryDao.insertEvent(ListeningEventEntity(sessionId = session.id, type = "play", positionSeconds = positionSeconds, at = now))
        return session
    }

    /** Records the time listened so far and the position; [ended] closes the session with its pause event. */
    suspend fun update(session: PlaybackSessionEntity, listenedSeconds: Long, positionSeconds: Double, ended: Boolean): PlaybackSessionEntity {
        val now = Instant.now().toString()
        // listenedSeconds replaces the stored total rather than adding to it, so callers pass the
        // running total. endedAt is recomputed on every call: an update with ended false after an
        // ended one sets it back to null.
        val next = session.copy(
            timeListenedSeconds = listenedSeconds, lastPositionSeconds = positionSeconds, updatedAt = now,
            endedAt = if (ended) now else null, dirty = true,
        )
        playbackHistoryDao.upsert(next)
        if (ended) {
            playbackHistoryDao.insertEvent(ListeningEventEntity(sessionId = session.id, type = "pause", positionSeconds = positionSeconds, at = now))
            // Only closing a session asks for a sync; ordinary updates stay dirty until some later
            // sync sends them.
            syncScheduler.syncNow()
        }
        return next
    }

    /** Sends the changed sessions and every event; once acknowledged, the sent events go and the sessions not changed since are clean. */
    suspend fun sync(): Result<Unit> = connectionStatusRepository.track {
        val sessions = playbackHistoryDao.dirtySessions()
        // Events carry no dirty flag: every stored event is sent, and this same list sets the
        // cutoff for deleting them afterwards.
        val events = playbackHistoryDao.events()
        // With nothing to send, no request is made; track still counts this as success and marks
        // the server reachable.
        if (sessions.isEmpty() && events.isEmpty()) return@track
        val request = ListeningHistorySyncRequest(
            sessions.map {
                ListeningSessionSyncDto(
                    it.id, it.bookId, it.title, it.authors, it.playMethod, it.deviceInfo, it.startedAt, it.updatedAt,
                    it.endedAt, it.timeListenedSeconds, it.lastPositionSeconds, it.durationSeconds,
                )
            },
            events.map { ListeningEventSyncDto(it.sessionId, it.type, it.positionSeconds, it.at) },
        )
        // check throws IllegalStateException when ok is false. That is not an IOException, so
        // track returns the failure without marking the server unreachable. Nothing is cleared, so
        // the next sync sends it all again.
        check(api.syncListeningHistory(request).history.ok) { "Listening history not accepted" }
        // markClean gets the updatedAt captured before the request, not a fresh read of the row.
        sessions.forEach { playbackHistoryDao.markClean(it.id, it.updatedAt) }
        // Cuts off at the last event read rather than deleting all, so events logged while the
        // request was in flight stay for the next sync; this needs events() to end with its
        // highest id.
        events.lastOrNull()?.let { playbackHistoryDao.deleteEventsUpTo(it.id) }
    }
}
