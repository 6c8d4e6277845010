/*
 * Builds the home tab's state from the home repository's shelves, the downloads and two private
 * flags, and runs the library refresh. All inputs are combined into one HomeUiState flow, so a
 * change to any of them yields a new state. refresh only writes the two flags, and the shelves
 * change when the repositories emit.
 */
package live.pageless.mobile.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.DownloadRepository
import live.pageless.mobile.data.repository.HomeRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.data.repository.ShelfBook

data class HomeUiState(
    val continueListening: List<ShelfBook> = emptyList(),
    val downloaded: List<ShelfBook> = emptyList(),
    val books: List<ShelfBook> = emptyList(),
    val refreshing: Boolean = false,
    val error: String? = null,
)

@HiltViewModel
class HomeViewModel @Inject constructor(
    homeRepository: HomeRepository,
    private val downloadRepository: DownloadRepository,
    private val authRepository: AuthRepository,
    private val libraryRepository: LibraryRepository,
) : ViewModel() {
    private val refreshing = MutableStateFlow(false)
    private val error = MutableStateFlow<String?>(null)

    /** The downloaded books, with the covers kept on the device where there are some. */
    private val downloaded = combine(homeRepository.books, downloadRepository.downloads) { books, downloads ->
        books.filter { it.id in downloads }.map { it.copy(coverUrl = downloads[it.id] ?: it.coverUrl) }
    }

    /**
     * combine passes its five values in order to the HomeUiState constructor, so the order of the
     * flows must match its first five parameters. The seed state has refreshing set to true, so
     * the screen says it is loading before the first emission.
     */
    val state: StateFlow<HomeUiState> = combine(
        homeRepository.continueListening, downloaded, homeRepository.books, refreshing, error, ::HomeUiState,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeUiState(refreshing = true))

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            // A successful refresh yields no exception, so this also clears an earlier error. A
            // failure with no message gets the fixed text instead.
            error.value = libraryRepository.refresh().exceptionOrNull()?.let { it.message ?: "Couldn't reach the server." }
            refreshing.value = false
        }
    }
}
