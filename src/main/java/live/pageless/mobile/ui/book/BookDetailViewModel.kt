package live.pageless.mobile.ui.book

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.BookmarkRepository
import live.pageless.mobile.data.repository.CollectionRepository
import live.pageless.mobile.data.repository.DownloadRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.data.repository.PlaylistRepository
import live.pageless.mobile.playback.PlayerConnection

@HiltViewModel
class BookDetailViewModel @Inject constructor(
    private val libraryRepository: LibraryRepository,
    private val downloadRepository: DownloadRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val collectionRepository: CollectionRepository,
    private val playlistRepository: PlaylistRepository,
    private val playerConnection: PlayerConnection,
    private val playerSettingsStore: PlayerSettingsStore,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
