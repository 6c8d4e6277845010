/*
 * Turns the repository's playlists and books into grid tiles and tracks refresh progress in a
 * separate BrowseUiState flow. A refresh starts as soon as the view model is created.
 */
package live.pageless.mobile.ui.playlists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.PlaylistRepository
import live.pageless.mobile.ui.collections.BrowseUiState
import live.pageless.mobile.ui.collections.refreshInto
import live.pageless.mobile.ui.components.coverUrls

@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {
    /**
     * The count comes from the playlist's bookIds size, whatever number of covers coverUrls finds
     * in the books map.
     */
    val tiles: StateFlow<List<PlaylistTile>> = playlistRepository.playlistsWithBooks
        .map { (groups, books) -> groups.map { PlaylistTile(it.id, it.name, it.bookIds.size, it.coverUrls(books)) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val state = MutableStateFlow(BrowseUiState())

    init {
        // Fetches when the screen first opens; later refreshes come from the scaffold's refresh
        // action.
        refresh()
    }

    fun refresh() = viewModelScope.refreshInto(state) { playlistRepository.refresh() }
}
