/*
 * Runs the audiobook player inside a media session service. An ExoPlayer wrapped in a
 * ForwardingPlayer is handed to the MediaSession, and a listener on it opens a listening session
 * when a book starts playing and closes it on pause, at the end or on a change of book. While a
 * session is open, a loop saves the position and the session every ten seconds. All fields are
 * touched on the main thread, and database writes are coroutines launched there that the mutex
 * runs one at a time.
 */
package live.pageless.mobile.playback

import android.os.SystemClock
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import live.pageless.mobile.R
import live.pageless.mobile.data.local.PlaybackSessionEntity
import live.pageless.mobile.data.local.PlayerSettings
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.repository.PlaybackHistoryRepository
import live.pageless.mobile.data.repository.ProgressRepository
import okhttp3.OkHttpClient

/** How often the position and the listening session are saved while playing. */
private const val SAVE_EVERY_MS = 10_000L

/**
 * Holds the player and its media session. Audio comes through the app's HTTP client (which adds
 * the signed-in user's token) or from a file; speed and jump lengths follow the player settings.
 * While a book plays, its position is saved and its listening session recorded.
 */
@OptIn(UnstableApi::class)
class PlaybackService : Hilt_PlaybackService() {
    /**
     * Set by the injection that runs at the start of super.onCreate, so onCreate below can use
     * them.
     */
    @Inject lateinit var progressRepository: ProgressRepository
    @Inject lateinit var playbackHistoryRepository: PlaybackHistoryRepository
    @Inject lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var settingsStore: PlayerSettingsStore

    /**
     * SupervisorJob keeps one failing write from cancelling the settings collector or the other
     * writes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val writes = Mutex()
    private var loops: Job? = null
    private var mediaSession: MediaSession? = null
    /**
     * Read by the player's seek overrides whenever a controller jumps, and replaced by each
     * settings update.
     */
    @Volatile private var settings = PlayerSettings()

    /** The book whose listening session is open, and the session once it is written. */
    private var recording: String? = null
    private var session: PlaybackSessionEntity? = null
    /**
     * listenedMs sums the time played in the open session. countedAt is the elapsedRealtime value
     * it was last brought up to.
     */
    private var listenedMs = 0L
    private var countedAt = 0L

    override fun onCreate() {
        super.onCreate()
        // DefaultDataSource reads file URIs itself and sends HTTP(S) URIs through the app's OkHttp
        // client, so streamed audio passes the same interceptors as API calls.
        val dataSources = DefaultDataSource.Factory(this, OkHttpDataSource.Factory(okHttpClient))
        // The true flag lets the player handle audio focus. Noisy handling pauses playback when
        // output becomes noisy, as when headphones are unplugged.
        val exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSources))
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        val player = object : ForwardingPlayer(exoPlayer) {
            // Settings are in seconds and Media3 expects milliseconds, so a 30-second jump becomes
            // 30000.
            override fun getSeekBackIncrement() = settings.jumpBackwardSeconds * 1000L
            override fun getSeekForwardIncrement() = settings.jumpForwardSeconds * 1000L
            // Clamped at zero: at 12 s with a 30 s jump back, playback goes to 0, not to -18 s.
            override fun seekBack() = seekTo((currentPosition - seekBackIncrement).coerceAtLeast(0))
            override fun seekForward() {
                val target = currentPosition + seekForwardIncrement
                // While the duration is unknown (C.TIME_UNSET), the target is used as is.
                // Otherwise, at 3590 s of a 3600 s book, a 30 s jump stops at 3600 s.
                seekTo(if (duration == C.TIME_UNSET) target else minOf(target, duration))
            }
        }
        player.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = track(player)
        })
        setMediaNotificationProvider(
            DefaultMediaNotificationProvider.Builder(this).build().apply { setSmallIcon(R.drawable.ic_stat_pageless) }
        )
        // The session wraps the forwarding player, so seek commands from controllers such as
        // PlayerConnection use the overrides above.
        mediaSession = MediaSession.Builder(this, player).build()
        loops = scope.launch {
            launch {
                settingsStore.settings.collect {
                    settings = it
                    exoPlayer.setPlaybackSpeed(it.playbackSpeed)
                }
            }
            while (true) {
                delay(SAVE_EVERY_MS)
                // ended = false saves without closing, so the session stays open and keeps
                // counting.
                if (recording != null) record(player, ended = false)
            }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    /** A session opens when the book starts playing and closes on pause, at the end or on a change of book. */
    private fun track(player: Player) {
        val bookId = player.currentMediaItem?.mediaId
        // The book counts as stopped once playWhenReady is false or playback has ended. It does
        // not count as stopped while buffering.
        val stopped = !player.playWhenReady || player.playbackState == Player.STATE_ENDED
        // record clears recording when closing, so the same event can open the next book's session
        // below.
        if (recording != null && (recording != bookId || stopped)) record(player, ended = true)
        if (player.isPlaying && recording == null && bookId != null) {
            recording = bookId
            listenedMs = 0
            countedAt = SystemClock.elapsedRealtime()
            val metadata = player.mediaMetadata
            val method = if (player.currentMediaItem?.localConfiguration?.uri?.scheme == "file") "local" else "stream"
            val position = player.currentPosition / 1000.0
            // C.TIME_UNSET is negative, so an unknown duration is sent as 0 here.
            val duration = player.duration.coerceAtLeast(0) / 1000.0
            scope.launch {
                writes.withLock {
                    session = playbackHistoryRepository.start(
                        bookId, metadata.title?.toString(), metadata.artist?.toString(), method, position, duration,
                    )
                }
            }
        }
    }

    /** Saves the position of the book being recorded and brings its session up to date. */
    private fun record(player: Player, ended: Boolean) {
        val bookId = recording ?: return
        val now = SystemClock.elapsedRealtime()
        // Each call counts from countedAt and then moves it forward, so the ten-second saves and
        // the closing call cover the run without counting any span twice.
        listenedMs += now - countedAt
        countedAt = now
        // Whole seconds, rounded down: 25400 ms gives 25.
        val listened = listenedMs / 1000
        val changedBook = player.currentMediaItem?.mediaId != bookId
        val position = player.currentPosition / 1000.0
        val finished = player.playbackState == Player.STATE_ENDED
        // An unknown duration becomes null, and savePosition then keeps the duration already
        // stored.
        val duration = player.duration.takeIf { it != C.TIME_UNSET }?.div(1000.0)
        // Cleared before the write runs, so track can open a new session in the same call.
        if (ended) recording = null
        scope.launch {
            writes.withLock {
                // After a change of book the player's position is the new book's: the old one keeps its last save.
                if (!changedBook) progressRepository.savePosition(bookId, position, finished, duration)
                // Updates the session set by the last start write; if none has been written,
                // nothing is updated.
                session = session?.let {
                    playbackHistoryRepository.update(it, listened, if (changedBook) it.lastPositionSeconds else position, ended)
                }
            }
        }
    }

    override fun onDestroy() {
        mediaSession?.run {
            // Closes the open session while the player can still report its position. The write is
            // launched on scope, which cancelling loops below does not stop.
            record(player, ended = true)
            player.release()
            release()
        }
        mediaSession = null
        loops?.cancel()
        super.onDestroy()
    }
}
