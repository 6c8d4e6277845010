package live.pageless.mobile.ui.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import live.pageless.mobile.data.repository.ConnectionStatus
import live.pageless.mobile.data.repository.ConnectionStatusRepository

// Exposes the injected ConnectionStatusRepository's status so every
// status surface observes the same flow.
@HiltViewModel
class ConnectionStatusViewModel @Inject constructor(
    repository: ConnectionStatusRepository,
) : ViewModel() {

    // `stateIn` with `WhileSubscribed` + initial value ensures the UI
    // never has to render an "unknown" state — defaulting to Connected
    // means status indicators stay hidden until we actually know otherwise.
    val status: StateFlow<ConnectionStatus> = repository.status
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ConnectionStatus.Connected,
        )
}
