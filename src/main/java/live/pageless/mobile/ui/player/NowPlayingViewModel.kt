/*
 * Exposes the player state together with the chapters, the chapter-grouped bookmarks and the
 * settings for the book that is playing, and forwards transport actions to PlayerConnection. The
 * book id is taken from the player state. The chapter query and the bookmark query both restart
 * whenever that id changes.
 */
package live.pageless.mobile.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.data.local.ChapterEntity
import live.pageless.mobile.data.local.PlayerSettings
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.BookmarkRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.playback.PlayerConnection
import live.pageless.mobile.playback.PlayerState
import live.pageless.mobile.ui.book.BookmarkChapterGroup
import live.pageless.mobile.ui.book.bookmarkGroups

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class NowPlayingViewModel @Inject constructor(
    private val playerConnection: PlayerConnection,
    private val libraryRepository: LibraryRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val playerSettingsStore: PlayerSettingsStore,
    private val authRepository: AuthRepository,
) : ViewModel() {
    val player: StateFlow<PlayerState> = playerConnection.state

    /**
     * distinctUntilChanged stops frequent position updates from re-running the queries; only a new
     * book id gets through.
     */
    private val bookId = player.map { it.bookId }.distinctUntilChanged()

    /**
     * flatMapLatest drops the previous book's chapter query when the id changes, and a null id
     * yields an empty list. WhileSubscribed(5_000) keeps the upstream running for five seconds
     * after the last collector leaves, so a quick rotation does not restart it.
     */
    val chapters: StateFlow<List<ChapterEntity>> =
        bookId.flatMapLatest { id -> id?.let(libraryRepository::chapters) ?: flowOf(emptyList()) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Regroups whenever the chapter list or the book's bookmarks emit. The chapters StateFlow
     * starts as an empty list, so the first grouping can run before the chapters load.
     */
    val bookmarkGroups: StateFlow<List<BookmarkChapterGroup>> = combine(
        chapters,
        bookId.flatMapLatest { id -> id?.let(bookmarkRepository::bookmarks) ?: flowOf(emptyList()) },
        ::bookmarkGroups,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val settings: StateFlow<PlayerSettings> =
        playerSettingsStore.settings.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PlayerSettings())

    fun togglePlayPause() = playerConnection.togglePlayPause()

    fun seekTo(positionMs: Long) = playerConnection.seekTo(positionMs)

    fun jumpBackward() = playerConnection.jumpBackward()

    fun jumpForward() = playerConnection.jumpForward()

    fun changeChapter(offset: Int) = playerConnection.changeChapter(offset)

    fun deleteBookmark(bookmark: BookmarkEntity) {
        // Runs in viewModelScope, so a delete still pending when the view model is cleared is
        // cancelled.
        viewModelScope.launch { bookmarkRepository.delete(bookmark.id) }
    }
}
