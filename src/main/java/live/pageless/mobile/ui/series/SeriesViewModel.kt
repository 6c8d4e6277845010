/*
 * Exposes the repository's series and books as one StateFlow pair, keeps refresh progress in a
 * BrowseUiState flow, and refreshes on creation.
 */
package live.pageless.mobile.ui.series

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.BookGroup
import live.pageless.mobile.data.repository.SeriesRepository
import live.pageless.mobile.ui.collections.BrowseUiState
import live.pageless.mobile.ui.collections.refreshInto

@HiltViewModel
class SeriesViewModel @Inject constructor(
    private val seriesRepository: SeriesRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {
    /**
     * Starts as an empty series list and an empty books map, so the screen shows its empty or
     * loading text until data arrives.
     */
    val series: StateFlow<Pair<List<BookGroup>, Map<String, BookEntity>>> = seriesRepository.seriesWithBooks
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList<BookGroup>() to emptyMap())

    val state = MutableStateFlow(BrowseUiState())

    init {
        // The first fetch starts when the view model is created, before the screen collects
        // anything.
        refresh()
    }

    fun refresh() = viewModelScope.refreshInto(state) { seriesRepository.refresh() }
}
