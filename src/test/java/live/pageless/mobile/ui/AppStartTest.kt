/*
 * Drives the app through a real launch: sign-in with a bad then a good password, a second launch
 * that must skip sign-in, and the back-twice exit.
 */
package live.pageless.mobile.ui

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import live.pageless.mobile.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Starting the app as Android does, against the stand-in server. */
class AppStartTest : AppTest() {
    @Test
    fun signInLandsOnHomeAndTheSessionIsKept() {
        launch()
        robot.waitFor("Sign in to your server")
        compose.onNodeWithText("Sign in").performClick()
        robot.waitFor("Enter your server's address.")
        // The wrong-password attempt must be rejected with a message before the correct one is
        // tried.
        robot.signIn(server.url, password = "wrong")
        robot.waitFor("Wrong email or password.")
        robot.signIn(server.url)
        robot.waitFor("The Lamp at Harrow Point")
        robot.waitFor("Night Trains")
        compose.onNodeWithContentDescription("Open navigation").performClick()
        robot.waitFor("Welcome, Alice Example")
        // Closing the first activity and launching again shows whether the session outlived it.
        scenario?.close()

        val again = launch()
        robot.waitFor("All books")
        compose.onNodeWithText("Sign in to your server").assertDoesNotExist()
        again.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // The first back only warns; the second, checked below, finishes the activity.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        again.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun anUnreachableServerIsReported() {
        launch()
        // Closing the server before sign-in makes the request fail to connect.
        server.close()
        robot.signIn(server.url)
        robot.waitFor("Couldn't reach the server.")
    }
}
