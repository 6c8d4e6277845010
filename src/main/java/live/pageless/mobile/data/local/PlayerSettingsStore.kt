package live.pageless.mobile.data.local

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences DataStore holding the device-local player settings.
 */
internal val Context.playerSettingsStore by preferencesDataStore(name = "player_settings")
