package live.pageless.mobile.ui.playlists

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.PlaylistRepository

@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    private val playlistRepository: PlaylistRepository,
    private val authRepository: AuthRepository,
) : ViewModel()
