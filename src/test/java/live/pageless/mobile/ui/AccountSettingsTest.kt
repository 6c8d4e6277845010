package live.pageless.mobile.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import live.pageless.mobile.AppTest
import org.junit.Test

class AccountSettingsTest : AppTest() {
    @Test
    fun accountShowsTheUserAndLogsOutForGood() {
        val scenario = signIn()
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

    @Test
    fun aSettingIsSavedAndAppliedByItsReader() {
        val scenario = signIn()
        openFromDrawer("SETTINGS")
        robot.waitFor("Dark")
        compose.onNodeWithText("Dark").performClick()
        // MainActivity reads the saved theme and applies it: dark asks for light bar icons.
        compose.waitUntil(5_000) {
            var light = true
            scenario.onActivity { light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars }
            !light
        }
        compose.onNodeWithText("Chapter start on the book page").performClick()
        // Leave only once the switch shows the saved value: going back cancels an edit still in flight.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Chapter start on the book page") and isOff()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Night Trains").performClick()
        robot.waitFor("Chapter")
        // The book page starts from the default settings until the store's first value arrives.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Start").fetchSemanticsNodes().isEmpty() }
    }
}
