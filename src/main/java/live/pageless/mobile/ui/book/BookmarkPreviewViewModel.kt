/*
 * Runs a short preview of a bookmark on an ExoPlayer created with and owned by this ViewModel. A
 * player listener and a settings collector write into one StateFlow: the first sets the playing
 * flag, the second sets the jump lengths. start loads either the downloaded file or the stream URL
 * at the bookmark's offset, and the other controls act on that player. onCleared releases the
 * player, so no call may reach it afterwards.
 */
package live.pageless.mobile.ui.book

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.data.local.PlayerSettings
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.repository.DownloadRepository
import okhttp3.OkHttpClient

/**
 * The jump lengths begin as PlayerSettings defaults and are replaced once the settings store
 * emits.
 */
data class BookmarkPreviewState(
    val isPlaying: Boolean = false,
    val jumpBackwardSeconds: Int = PlayerSettings().jumpBackwardSeconds,
    val jumpForwardSeconds: Int = PlayerSettings().jumpForwardSeconds,
)

/**
 * A small player of its own, to hear a bookmark without touching what the main player holds: it
 * streams the book through the app's HTTP client (with the token) from the bookmark's position.
 */
@OptIn(UnstableApi::class)
@HiltViewModel
class BookmarkPreviewViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadRepository: DownloadRepository,
    private val playerSettingsStore: PlayerSettingsStore,
    private val sessionStore: SessionStore,
    private val okHttpClient: OkHttpClient,
) : ViewModel() {
    /**
     * Written only by the player listener and the settings collector; the UI reads it through
     * state.
     */
    private val _state = MutableStateFlow(BookmarkPreviewState())
    val state: StateFlow<BookmarkPreviewState> = _state.asStateFlow()

    /**
     * DefaultDataSource reads local file URIs itself and passes http(s) URIs to the OkHttp source,
     * so streaming uses the injected client and its interceptors.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, OkHttpDataSource.Factory(okHttpClient))))
        .build()
        .apply {
            // Mirrors ExoPlayer's own isPlaying, so the button follows buffering, pauses and the
            // end of the media, not just taps.
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) = _state.update { it.copy(isPlaying = isPlaying) }
            })
        }

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime and keeps the jump lengths in line with any later
            // settings change.
            playerSettingsStore.settings.collectLatest { s ->
                _state.update { it.copy(jumpBackwardSeconds = s.jumpBackwardSeconds, jumpForwardSeconds = s.jumpForwardSeconds) }
            }
        }
    }

    /** Plays the book from [bookmark]'s position: its downloaded file if there is one, else [audioUrl]. */
    fun start(bookmark: BookmarkEntity, audioUrl: String) {
        // Launched because localFile suspends; the player is then touched from viewModelScope's
        // main dispatcher.
        viewModelScope.launch {
            // A downloaded copy wins; only when localFile returns null is the server URL parsed
            // and streamed.
            val uri = downloadRepository.localFile(bookmark.bookId)?.let(Uri::fromFile) ?: Uri.parse(audioUrl)
            // Replaces any earlier item. Seconds become milliseconds, so a bookmark at 12.5 s
            // starts at 12500 ms.
            player.setMediaItem(MediaItem.fromUri(uri), (bookmark.positionSeconds * 1000).toLong())
            // prepare starts loading the media and play sets playWhenReady, so sound starts once
            // enough has buffered.
            player.prepare()
            player.play()
        }
    }

    /**
     * Uses the player's live flag rather than the state copy, which updates only after the
     * listener fires.
     */
    fun playPause() = if (player.isPlaying) player.pause() else player.play()

    /**
     * Clamped at zero: at 8000 ms with a 10 s jump, 8000 - 10000 = -2000 becomes 0.
     */
    fun jumpBackward() = player.seekTo((player.currentPosition - _state.value.jumpBackwardSeconds * 1000L).coerceAtLeast(0))

    /**
     * Not clamped at the end here; whatever ExoPlayer does with a position past the end applies.
     */
    fun jumpForward() = player.seekTo(player.currentPosition + _state.value.jumpForwardSeconds * 1000L)

    /**
     * Stops playback but keeps the player, so a later start can load and prepare it again.
     */
    fun stop() = player.stop()

    /**
     * Frees the player's codecs and network resources; it cannot be used after this.
     */
    override fun onCleared() = player.release()
}
