/*
 * Checks that PlayerSettingsStore.update keeps concurrent edits. Two transforms are started
 * together, each changing a different field, and both changes must survive.
 */
package live.pageless.mobile.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerSettingsStoreTest {
    @Test
    fun twoUpdatesStartedTogetherAreBothKept() = runBlocking {
        val store = PlayerSettingsStore(ApplicationProvider.getApplicationContext())
        // Starts from default settings, so the expected result is the defaults plus the two edits.
        store.update { PlayerSettings() }
        // If each update read the old value and wrote back without the other's change, the final
        // settings would show only one of the two edits.
        listOf(
            async { store.update { it.copy(themeMode = ThemeMode.LIGHT) } },
            async { store.update { it.copy(showChapterDurationOnBookDetail = false) } },
        ).awaitAll()
        assertEquals(PlayerSettings(themeMode = ThemeMode.LIGHT, showChapterDurationOnBookDetail = false), store.settings.first())
    }
}
