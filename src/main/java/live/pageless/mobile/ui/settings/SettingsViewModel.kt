package live.pageless.mobile.ui.settings

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import live.pageless.mobile.data.local.PlayerSettingsStore

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val playerSettingsStore: PlayerSettingsStore,
) : ViewModel()
