package live.pageless.mobile.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.test.core.app.ActivityScenario
import live.pageless.mobile.AppRobot
import live.pageless.mobile.MainActivity
import live.pageless.mobile.StubServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val robot = AppRobot(compose)

    @After
    fun stop() = server.close()

    private fun openFromDrawer(item: String) {
        robot.signIn(server.url)
        robot.waitFor("All books")
        compose.onNodeWithContentDescription("Open navigation").performClick()
        compose.onNodeWithText(item).performClick()
    }

    @Test
    fun accountShowsTheUserAndLogsOutForGood() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openFromDrawer("ACCOUNT")
            robot.waitFor("Server version 0.1.0-stub")
            compose.onNodeWithText("alice@example.com").assertExists()
            compose.onNodeWithText("Log out").performClick()
            robot.waitFor("Sign in to your server")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            compose.onNodeWithText("Sign in to your server").assertExists()
            compose.onNodeWithText("All books").assertDoesNotExist()
        }
    }

    @Test
    fun aSettingIsSavedAndAppliedByItsReader() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openFromDrawer("SETTINGS")
            robot.waitFor("Dark")
            compose.onNodeWithText("Dark").performClick()
            // MainActivity reads the saved theme and applies it: dark asks for light bar icons.
            compose.waitUntil(5_000) {
                var light = true
                scenario.onActivity { light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars }
                !light
            }
        }
    }
}
