/*
 * Bridges PlayerSettingsStore and the settings screen. Reads come out of the store through the
 * settings StateFlow, and edits go back into the store through update.
 */
package live.pageless.mobile.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.PlayerSettings
import live.pageless.mobile.data.local.PlayerSettingsStore

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val playerSettingsStore: PlayerSettingsStore,
) : ViewModel() {
    /**
     * The value is null until the store's first value arrives. The upstream collection stays alive
     * for 5 s after the last collector leaves, so a brief gap in subscribers does not restart it.
     */
    val settings: StateFlow<PlayerSettings?> = playerSettingsStore.settings
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * The transform maps the current settings to new ones. The call returns at once, and the store
     * applies the change in viewModelScope.
     */
    fun update(transform: (PlayerSettings) -> PlayerSettings) {
        viewModelScope.launch { playerSettingsStore.update(transform) }
    }
}
