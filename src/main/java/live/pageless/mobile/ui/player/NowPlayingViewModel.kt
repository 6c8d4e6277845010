package live.pageless.mobile.ui.player

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.BookmarkRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.playback.PlayerConnection

@HiltViewModel
class NowPlayingViewModel @Inject constructor(
    private val playerConnection: PlayerConnection,
    private val libraryRepository: LibraryRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val playerSettingsStore: PlayerSettingsStore,
    private val authRepository: AuthRepository,
) : ViewModel()
