/*
 * Helps tests act on the app as a user would, finding nodes by their visible text through a
 * Compose test rule.
 */
package live.pageless.mobile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement

/** Drives the app the way a user does, through its own screens. */
@OptIn(ExperimentalTestApi::class)
class AppRobot(private val compose: ComposeTestRule) {
    /**
     * Blocks for up to 10 000 ms until some node shows the text, and throws on timeout. The match
     * is on the whole text unless substring is true.
     */
    fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntilAtLeastOneExists(hasText(text, substring = substring), 10_000)

    /**
     * Waits for the sign-in heading first, so nothing is typed before the screen is composed. The
     * click only submits, so callers wait for the next screen themselves.
     */
    fun signIn(serverUrl: String, email: String = "alice@example.com", password: String = "secret1") {
        waitFor("Sign in to your server")
        compose.onNodeWithText("Server address").performTextReplacement(serverUrl)
        compose.onNodeWithText("Email").performTextReplacement(email)
        compose.onNodeWithText("Password").performTextReplacement(password)
        compose.onNodeWithText("Sign in").performClick()
    }
}
