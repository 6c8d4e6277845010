/*
 * Builds a collection's detail state by finding the navigation argument's collection among the
 * repository's collections and their books, shared while the screen collects.
 */
package live.pageless.mobile.ui.collections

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
import live.pageless.mobile.data.repository.CollectionRepository
import live.pageless.mobile.ui.components.DetailUiState
import live.pageless.mobile.ui.components.detail

/**
 * The route supplies "collectionId" through savedStateHandle.
 */
@HiltViewModel
class CollectionDetailViewModel @Inject constructor(
    private val collectionRepository: CollectionRepository,
    private val authRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Nullable, so a missing argument does not throw; it only means no collection is found.
     */
    private val collectionId: String? = savedStateHandle["collectionId"]

    /**
     * Each emission is a pair of groups and books; if no group has this id, detail is null.
     */
    val detail: StateFlow<DetailUiState?> = collectionRepository.collectionsWithBooks
        .map { (groups, books) -> groups.find { it.id == collectionId }?.detail(books) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
}
