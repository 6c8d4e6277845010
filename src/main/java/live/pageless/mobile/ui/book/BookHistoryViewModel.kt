/*
 * Supplies the history screen with the book and its playback sessions for the "bookId" navigation
 * argument, each shared as a StateFlow that stops five seconds after the screen stops collecting.
 */
package live.pageless.mobile.ui.book

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.local.PlaybackSessionEntity
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.data.repository.PlaybackHistoryRepository

/**
 * The route must carry "bookId" in savedStateHandle.
 */
@HiltViewModel
class BookHistoryViewModel @Inject constructor(
    private val libraryRepository: LibraryRepository,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing argument throws IllegalStateException when the ViewModel is created.
     */
    private val bookId: String = checkNotNull(savedStateHandle["bookId"])

    /**
     * Null until the library emits the book; the screen falls back to an empty title.
     */
    val book: StateFlow<BookEntity?> = libraryRepository.observeBook(bookId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The book's listening sessions, newest first. */
    val sessions: StateFlow<List<PlaybackSessionEntity>> = playbackHistoryRepository.sessions(bookId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}
