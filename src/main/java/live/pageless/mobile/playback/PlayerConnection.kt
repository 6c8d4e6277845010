/*
 * The app-wide MediaController client for PlaybackService. The first command starts an
 * asynchronous connection, and every command waits on that same connection, then runs on the main
 * thread. A listener copies play state, position and duration into state, and while playing, a
 * ticker republishes them every half second so the position moves between player events.
 */
package live.pageless.mobile.playback

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.repository.DownloadRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.data.repository.ProgressRepository

/** How often the position is published while playing. */
private const val POSITION_POLL_MS = 500L

/**
 * The app's one link to [PlaybackService]: a MediaController, connected on first use. Commands
 * are queued on the main thread in the order given; [state] follows the player.
 */
@Singleton
class PlayerConnection @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadRepository: DownloadRepository,
    private val libraryRepository: LibraryRepository,
    private val progressRepository: ProgressRepository,
    private val sessionStore: SessionStore,
) {
    private val scope = MainScope()
    private val _state = MutableStateFlow(PlayerState())
    val state: StateFlow<PlayerState> = _state.asStateFlow()

    /**
     * Created by the first command and reused by every later one.
     */
    private var controller: Deferred<MediaController>? = null
    private var ticker: Job? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            publish(player)
            // A ticker starts only if none is active, so repeated events while playing don't start
            // extra loops.
            if (player.isPlaying && ticker?.isActive != true) {
                ticker = scope.launch {
                    // The loop ends once playback stops, and the next playing event starts a new
                    // one.
                    while (player.isPlaying) {
                        delay(POSITION_POLL_MS)
                        publish(player)
                    }
                }
            }
        }
    }

    private fun command(block: suspend (MediaController) -> Unit) {
        // Later commands reuse the same Deferred, so the connection is made once. A command issued
        // before it completes waits for it.
        val connecting = controller ?: scope.async {
            val token = SessionToken(context, ComponentName(context, PlaybackService::class.java))
            MediaController.Builder(context, token).buildAsync().await().also { it.addListener(listener) }
        }.also { controller = it }
        scope.launch { block(connecting.await()) }
    }

    /** Plays [bookId] from [startMs], or from its saved position when null; a downloaded book plays from its file. */
    fun play(bookId: String, startMs: Long? = null) = command { c ->
        val book = libraryRepository.book(bookId) ?: return@command
        // A finished book ignores its saved position and starts from 0. A saved 754.2 s becomes
        // 754200 ms.
        val from = startMs ?: progressRepository.progress(bookId).first()
            ?.takeUnless { it.finished }?.let { (it.currentSeconds * 1000).toLong() } ?: 0L
        // Pausing first closes the previous book's listening session while it is still loaded.
        if (c.playWhenReady) c.pause()
        // The book goes into state before loading, so publish can fall back to its duration until
        // the player knows it.
        _state.value = _state.value.copy(book = book)
        // A downloaded file, when there is one, is used in place of the stream URL.
        c.setMediaItem(
            MediaItem.Builder()
                .setMediaId(book.id)
                .setUri(downloadRepository.localFile(bookId)?.let(Uri::fromFile) ?: Uri.parse(book.audioUrl))
                .setMediaMetadata(MediaMetadata.Builder().setTitle(book.title).setArtist(book.author).build())
                .build(),
            from,
        )
        c.prepare()
        c.play()
    }

    /** The saved listening progress of [bookId]. */
    fun progress(bookId: String) = progressRepository.progress(bookId)

    fun togglePlayPause() = command { c ->
        when {
            c.isPlaying -> c.pause()
            // An ended book starts again from the beginning.
            c.playbackState == Player.STATE_ENDED -> { c.seekTo(0); c.play() }
            else -> c.play()
        }
    }

    fun seekTo(positionMs: Long) = command { it.seekTo(positionMs) }

    /** Jump lengths are the service's, from the player settings. */
    fun jumpBackward() = command { it.seekBack() }

    fun jumpForward() = command { it.seekForward() }

    /** Moves [offset] chapters from the one playing: -1 the previous, 1 the next. */
    fun changeChapter(offset: Int) = command { c ->
        val bookId = _state.value.bookId ?: return@command
        val chapters = libraryRepository.chapters(bookId).first()
        // The current chapter is the last one starting at or before the position. With chapters at
        // 0, 600 and 1200 s and a position of 700000 ms, that is index 1; before the first chapter
        // it is 0.
        val current = chapters.indexOfLast { it.startSeconds * 1000 <= c.currentPosition }.coerceAtLeast(0)
        // An offset past either end does nothing: -1 from index 1 seeks to 0 ms, but 1 from the
        // last chapter is ignored.
        chapters.getOrNull(current + offset)?.let { c.seekTo((it.startSeconds * 1000).toLong()) }
    }

    private fun publish(player: Player) {
        // The player's duration is used when positive; otherwise the loaded book's duration in
        // milliseconds, or 0 when there is none.
        _state.value = _state.value.copy(
            isPlaying = player.isPlaying,
            positionMs = player.currentPosition,
            durationMs = player.duration.takeIf { it > 0 }
                ?: ((_state.value.book?.durationSeconds ?: 0.0) * 1000).toLong(),
        )
    }
}
