package live.pageless.mobile.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import live.pageless.mobile.AppRobot
import live.pageless.mobile.MainActivity
import live.pageless.mobile.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Starting the app as Android does, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val robot = AppRobot(compose)

    @After
    fun stop() = server.close()

    @Test
    fun signInLandsOnHomeAndTheSessionIsKept() {
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        robot.waitFor("Sign in to your server")
        compose.onNodeWithText("Sign in").performClick()
        robot.waitFor("Enter your server's address.")
        robot.signIn(server.url, password = "wrong")
        robot.waitFor("Wrong email or password.")
        robot.signIn(server.url)
        robot.waitFor("The Lamp at Harrow Point")
        robot.waitFor("Night Trains")
        compose.onNodeWithContentDescription("Open navigation").performClick()
        robot.waitFor("Welcome, Alice Example")
        scenario.close()

        scenario = ActivityScenario.launch(MainActivity::class.java)
        robot.waitFor("All books")
        compose.onNodeWithText("Sign in to your server").assertDoesNotExist()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun anUnreachableServerIsReported() {
        ActivityScenario.launch(MainActivity::class.java).use {
            server.close()
            robot.signIn(server.url)
            robot.waitFor("Couldn't reach the server.")
        }
    }
}
