/*
 * Opens each of the drawer's series, collections and playlists lists, drills into one group and
 * checks its books' vertical order; with the server closed, each list shows its empty message
 * instead.
 */
package live.pageless.mobile.ui.browse

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import live.pageless.mobile.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Series, collections and playlists from the drawer. */
class BrowseTest : AppTest() {
    /**
     * Waits for every title, then compares their top edges; tops already sorted means they appear
     * top to bottom in the order given.
     */
    private fun assertInOrder(vararg titles: String) {
        titles.forEach { robot.waitFor(it) }
        val tops = titles.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun eachListShowsItsGroupsAndEachPageItsBooksInOrder() {
        signIn()
        openFromDrawer("SERIES")
        robot.waitFor("Harrow Point")
        // The group's book count is the tap target that opens it.
        compose.onNodeWithText("3 books").performClick()
        assertInOrder("The Lamp at Harrow Point", "Salt on the Stairs", "The Keeper's Winter")
        compose.onNodeWithText("Book 2").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        openFromDrawer("COLLECTIONS")
        robot.waitFor("Staff Picks")
        compose.onNodeWithText("2 books").performClick()
        assertInOrder("A Field Guide to Small Rivers", "The Lamp at Harrow Point")
        compose.onNodeWithContentDescription("Back").performClick()
        openFromDrawer("PLAYLISTS")
        robot.waitFor("Commute")
        compose.onNodeWithText("3 books").performClick()
        assertInOrder("Salt on the Stairs", "Night Trains", "The Keeper's Winter")
        compose.onNodeWithText("Night Trains").performClick()
        // Any book page shows a chapter count, so only its prefix is matched.
        robot.waitFor("Chapters (", substring = true)
    }

    @Test
    fun anEmptyListSaysSo() {
        signIn()
        // Closed after sign-in, so the lists get no data and show their empty text.
        server.close()
        openFromDrawer("COLLECTIONS")
        robot.waitFor("No collections yet.")
        openFromDrawer("PLAYLISTS")
        robot.waitFor("No playlists yet.")
        openFromDrawer("SERIES")
        robot.waitFor("No series yet.")
    }
}
