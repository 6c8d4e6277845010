/*
 * The app's single activity shows the navigation graph in Compose, themed by the theme mode stored
 * in the player settings.
 */
package live.pageless.mobile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import live.pageless.mobile.data.local.PlayerSettings
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.ui.navigation.AppNavigation
import live.pageless.mobile.ui.theme.PagelessTheme

/** The one activity (Hilt's @AndroidEntryPoint, through Hilt_MainActivity): the app's UI. */
class MainActivity : Hilt_MainActivity() {
    /**
     * Filled by inject() during super.onCreate, so it is ready before setContent runs.
     */
    @Inject lateinit var playerSettingsStore: PlayerSettingsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Collects only while the activity is at least started, and shows PlayerSettings()
            // (system theme) until the store emits.
            val settings by playerSettingsStore.settings.collectAsStateWithLifecycle(PlayerSettings())
            PagelessTheme(mode = settings.themeMode) {
                AppNavigation()
            }
        }
    }
}
