package live.pageless.mobile.ui.browse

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Series, collections and playlists from the drawer, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val robot = AppRobot(compose)

    @After
    fun stop() = server.close()

    private fun open(item: String) {
        compose.onNodeWithContentDescription("Open navigation").performClick()
        compose.onNodeWithText(item).performClick()
    }

    private fun assertInOrder(vararg titles: String) {
        titles.forEach { robot.waitFor(it) }
        val tops = titles.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun eachListShowsItsGroupsAndEachPageItsBooksInOrder() {
        ActivityScenario.launch(MainActivity::class.java).use {
            robot.signIn(server.url)
            robot.waitFor("All books")
            open("SERIES")
            robot.waitFor("Harrow Point")
            compose.onNodeWithText("3 books").performClick()
            assertInOrder("The Lamp at Harrow Point", "Salt on the Stairs", "The Keeper's Winter")
            compose.onNodeWithText("Book 2").assertExists()
            compose.onNodeWithContentDescription("Back").performClick()
            open("COLLECTIONS")
            robot.waitFor("Staff Picks")
            compose.onNodeWithText("2 books").performClick()
            assertInOrder("A Field Guide to Small Rivers", "The Lamp at Harrow Point")
            compose.onNodeWithContentDescription("Back").performClick()
            open("PLAYLISTS")
            robot.waitFor("Commute")
            compose.onNodeWithText("3 books").performClick()
            assertInOrder("Salt on the Stairs", "Night Trains", "The Keeper's Winter")
        }
    }

    @Test
    fun anEmptyListSaysSo() {
        ActivityScenario.launch(MainActivity::class.java).use {
            robot.signIn(server.url)
            robot.waitFor("All books")
            server.close()
            open("COLLECTIONS")
            robot.waitFor("No collections yet.")
            open("PLAYLISTS")
            robot.waitFor("No playlists yet.")
            open("SERIES")
            robot.waitFor("No series yet.")
        }
    }
}
