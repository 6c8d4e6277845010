/*
 * Builds the detail state for one playlist, chosen by the playlistId navigation argument, from the
 * repository's playlists and their books.
 */
package live.pageless.mobile.ui.playlists

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.PlaylistRepository
import live.pageless.mobile.ui.components.DetailUiState
import live.pageless.mobile.ui.components.detail

@HiltViewModel
class PlaylistDetailViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once from the saved state when the view model is created.
     */
    private val playlistId: String? = savedStateHandle["playlistId"]

    /**
     * Re-emits whenever the playlists or books change. The value is null until the first emission,
     * and also whenever no playlist has this id, for instance after it is removed.
     */
    val detail: StateFlow<DetailUiState?> = playlistRepository.playlistsWithBooks
        .map { (groups, books) -> groups.find { it.id == playlistId }?.detail(books) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
}
