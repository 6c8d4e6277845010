/*
 * Gives the book page its data and actions for the book whose id comes from the navigation
 * arguments. Repository and player flows become StateFlows with a placeholder start value, and the
 * filter links and series list are derived from the book's facets. Wherever a position is needed,
 * the player's live position is used while this book is loaded, and the saved progress otherwise.
 * User actions go straight to the player connection or the bookmark and download repositories; the
 * suspending ones are launched in viewModelScope.
 */
package live.pageless.mobile.ui.book

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.data.local.ChapterEntity
import live.pageless.mobile.data.local.PlayerSettings
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.local.ProgressEntity
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.BookmarkRepository
import live.pageless.mobile.data.repository.CollectionRepository
import live.pageless.mobile.data.repository.DownloadRepository
import live.pageless.mobile.data.repository.DownloadStatus
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.data.repository.PlaylistRepository
import live.pageless.mobile.playback.PlayerConnection
import live.pageless.mobile.playback.PlayerState
import live.pageless.mobile.ui.library.LibraryFilterCategory

/**
 * Hilt builds this with the navigation arguments in savedStateHandle, so the page's route must
 * carry "bookId".
 */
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
) : ViewModel() {
    /**
     * Read once at construction; a missing argument throws IllegalStateException before any flow
     * is built.
     */
    private val bookId: String = checkNotNull(savedStateHandle["bookId"])

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a quick screen rotation does not restart it; [initial] is what collectors see
     * until the first emission.
     */
    private fun <T> Flow<T>.state(initial: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initial)

    /**
     * Null until the library emits the book, and the page must handle that state.
     */
    val book: StateFlow<BookEntity?> = libraryRepository.observeBook(bookId).state(null)
    val chapters: StateFlow<List<ChapterEntity>> = libraryRepository.chapters(bookId).state(emptyList())
    val bookmarks: StateFlow<List<BookmarkEntity>> = bookmarkRepository.bookmarks(bookId).state(emptyList())
    /**
     * Saved progress only; while this book is playing, the live position is in playerState
     * instead.
     */
    val progress: StateFlow<ProgressEntity?> = playerConnection.progress(bookId).state(null)
    /**
     * Shared as is, so it already has a current value, which positionSeconds, togglePlay and
     * currentChapterIndex read synchronously.
     */
    val playerState: StateFlow<PlayerState> = playerConnection.state
    val playerSettings: StateFlow<PlayerSettings> = playerSettingsStore.settings.state(PlayerSettings())
    /**
     * Starts as an all-false status with a null third field until the repository emits for this
     * book.
     */
    val downloadStatus: StateFlow<DownloadStatus> = downloadRepository.status(bookId).state(DownloadStatus(false, false, null))

    /** The book's values per filter category, its collections and playlists among them. */
    val filterMetadata: StateFlow<Map<LibraryFilterCategory, List<BookMetadataLink>>> = combine(
        libraryRepository.facets(bookId), collectionRepository.collections, playlistRepository.playlists,
    ) { facets, collections, playlists ->
        facets.groupBy({ LibraryFilterCategory.valueOf(it.category) }, { BookMetadataLink(it.facetId, it.label) }) +
            mapOf(
                LibraryFilterCategory.COLLECTIONS to collections.filter { bookId in it.bookIds }.map { BookMetadataLink(it.id, it.name) },
                LibraryFilterCategory.PLAYLISTS to playlists.filter { bookId in it.bookIds }.map { BookMetadataLink(it.id, it.name) },
            )
    }.state(emptyMap())

    /**
     * Collects facets(bookId) separately from filterMetadata and keeps only series facets, matched
     * by the enum's name; the sequence stays text, as seriesLabel prints it.
     */
    val series: StateFlow<List<BookSeriesRef>> = libraryRepository.facets(bookId).map { facets ->
        facets.filter { it.category == LibraryFilterCategory.SERIES.name }.map { BookSeriesRef(it.facetId, it.label, it.sequence) }
    }.state(emptyList())

    /**
     * True only when the player's current book is this one; it picks between the live and the
     * saved position.
     */
    fun isActive(state: PlayerState) = state.bookId == bookId

    /** Where the listener is in this book, in seconds: the player's position while it is loaded. */
    private fun positionSeconds(): Double =
        if (isActive(playerState.value)) playerState.value.positionMs / 1000.0 else progress.value?.currentSeconds ?: 0.0

    /** The chapter the listener is in; null for a book not started. */
    fun currentChapterIndex(state: PlayerState, progress: ProgressEntity?, chapters: List<ChapterEntity>): Int? {
        // Uses the live position if this book is loaded, otherwise saved progress; with no saved
        // progress it returns null at once.
        val seconds = if (isActive(state)) state.positionMs / 1000.0 else progress?.currentSeconds ?: return null
        // Chapters must be in start order: with starts 0, 600 and 1200 s and a position of 700 s,
        // indexOfLast gives 1; a position before the first start gives -1, which becomes null.
        return chapters.indexOfLast { it.startSeconds <= seconds }.takeIf { it >= 0 }
    }

    /**
     * Runs once per ViewModel, in sequence, so the membership lists behind filterMetadata are
     * fetched each time the page opens.
     */
    init {
        viewModelScope.launch {
            collectionRepository.refresh()
            playlistRepository.refresh()
        }
    }

    /**
     * Toggles the player only if it already holds this book; otherwise it asks for this book to be
     * played, replacing whatever was loaded.
     */
    fun togglePlay() = if (isActive(playerState.value)) playerConnection.togglePlayPause() else playerConnection.play(bookId)

    fun seekTo(positionMs: Long) = playerConnection.seekTo(positionMs)

    /**
     * Starts this book at [positionMs], whether or not it is already loaded, for a chapter or
     * bookmark tap.
     */
    fun playFrom(positionMs: Long) = playerConnection.play(bookId, positionMs)

    fun addBookmark(note: String) {
        // The position is captured before launching, so the bookmark records where the listener
        // was at the tap, not after the coroutine starts.
        val at = positionSeconds()
        viewModelScope.launch { bookmarkRepository.add(bookId, at, note) }
    }

    /**
     * Called directly rather than launched, unlike deleteDownload.
     */
    fun startDownload() = downloadRepository.start(bookId)

    fun cancelDownload() = downloadRepository.cancel(bookId)

    fun deleteDownload() {
        viewModelScope.launch { downloadRepository.delete(bookId) }
    }

    fun deleteBookmark(id: String) {
        viewModelScope.launch { bookmarkRepository.delete(id) }
    }
}
