/*
 * Builds the detail state for the series named by the seriesId navigation argument, using the
 * repository's series and their books.
 */
package live.pageless.mobile.ui.series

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
import live.pageless.mobile.data.repository.SeriesRepository
import live.pageless.mobile.ui.components.DetailUiState
import live.pageless.mobile.ui.components.detail

@HiltViewModel
class SeriesDetailViewModel @Inject constructor(
    private val seriesRepository: SeriesRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once from the saved state; if the argument is absent, the value is null.
     */
    private val seriesId: String? = savedStateHandle["seriesId"]

    /**
     * Null until the first emission and whenever no series has this id; otherwise it is recomputed
     * on every change to the series or the books.
     */
    val detail: StateFlow<DetailUiState?> = seriesRepository.seriesWithBooks
        .map { (groups, books) -> groups.find { it.id == seriesId }?.detail(books) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
}
