/*
 * Gives the mini player the playback connection's state and a play/pause toggle, both passed
 * straight through from the injected connection.
 */
package live.pageless.mobile.ui.player

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.playback.PlayerConnection
import live.pageless.mobile.playback.PlayerState

@HiltViewModel
class MiniPlayerViewModel @Inject constructor(
    private val playerConnection: PlayerConnection,
    private val libraryRepository: LibraryRepository,
    private val playerSettingsStore: PlayerSettingsStore,
    private val authRepository: AuthRepository,
) : ViewModel() {
    /**
     * The connection's own flow, so collectors see every state it publishes.
     */
    val player: StateFlow<PlayerState> = playerConnection.state

    /**
     * Forwards to the connection; this view model keeps no play/pause state of its own.
     */
    fun togglePlayPause() = playerConnection.togglePlayPause()
}
