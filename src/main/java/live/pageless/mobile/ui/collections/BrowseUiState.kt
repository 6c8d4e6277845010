package live.pageless.mobile.ui.collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A group list page's refresh: running, or the last failure's message. */
data class BrowseUiState(val refreshing: Boolean = false, val error: String? = null)

/** Runs [refresh], showing it in [state]. */
internal fun CoroutineScope.refreshInto(state: MutableStateFlow<BrowseUiState>, refresh: suspend () -> Result<Unit>) {
    launch {
        state.value = BrowseUiState(refreshing = true)
        state.value = BrowseUiState(error = refresh().exceptionOrNull()?.let { it.message ?: "Couldn't reach the server." })
    }
}
