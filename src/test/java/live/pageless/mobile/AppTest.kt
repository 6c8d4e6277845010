/*
 * Base for end-to-end tests that launch MainActivity under Robolectric against a StubServer
 * process. Before each test a fresh test WorkManager is installed, and after it the activity and
 * then the server are closed. Subclasses call launch or signIn, then drive screens through robot
 * and compose.
 */
package live.pageless.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started as Android starts it (MainActivity), against its own stand-in server. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    val server = StubServer()
    val robot = AppRobot(compose)
    /**
     * Stays null until launch runs, so stopApp closes a scenario only if one was started.
     */
    var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun startWorkManager() = testWorkManager()

    @After
    fun stopApp() {
        scenario?.close()
        server.close()
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    /** Starts the app and signs in as Alice, landing on home. */
    fun signIn(): ActivityScenario<MainActivity> = launch().also {
        robot.signIn(server.url)
        // Seeing "All books" is what marks arrival on home.
        robot.waitFor("All books")
    }

    /**
     * Opens the drawer by its content description, then clicks the entry whose text equals item.
     */
    fun openFromDrawer(item: String) {
        compose.onNodeWithContentDescription("Open navigation").performClick()
        compose.onNodeWithText(item).performClick()
    }
}
