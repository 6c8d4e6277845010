/*
 * Renders the drawer content alone in a compose rule on a bare Application, with no app start or
 * server, checking the greeting, the fallback title and the destination handed to onSelect.
 */
package live.pageless.mobile.ui.components

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import live.pageless.mobile.data.local.ThemeMode
import live.pageless.mobile.ui.theme.PagelessTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDrawerTest {
    /** createComposeRule() hosts ComponentActivity, which no merged manifest declares here. */
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        // Runs before the compose rule, by its lower order, so the activity is registered when the
        // rule launches it.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun greetsTheUserAndReportsTheTappedDestination() {
        // Collects each destination passed to onSelect, so a duplicate or extra call would fail
        // the equality check.
        val picked = mutableListOf<DrawerDestination>()
        compose.setContent {
            PagelessTheme(mode = ThemeMode.DARK) { AppDrawerContent(username = "Ann", onSelect = { picked += it }) }
        }
        compose.onNodeWithText("Welcome, Ann").assertExists()
        compose.onNodeWithText("SETTINGS").performClick()
        assertEquals(listOf(DrawerDestination.SETTINGS), picked)
    }

    @Test
    fun showsTheAppNameWithoutAUser() {
        // With no username the header falls back to the app name.
        compose.setContent { PagelessTheme { AppDrawerContent(username = null, onSelect = {}) } }
        compose.onNodeWithText("Pageless").assertExists()
    }
}
