/*
 * Checks the library grid's order under two sorts, a search facet that narrows it until its chip
 * is removed, and the error shown once the server is stopped and the cache cleared. gridOrder
 * reads positions from the screen, so each check follows a wait for the expected titles.
 */
package live.pageless.mobile.ui.library

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.runBlocking
import live.pageless.mobile.AppTest
import live.pageless.mobile.appSingleton
import live.pageless.mobile.data.repository.CacheCoordinator
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Library tab through the app, against the stand-in server. */
@OptIn(ExperimentalTestApi::class)
class LibraryTabTest : AppTest() {
    private val lamp = "The Lamp at Harrow Point"
    private val salt = "Salt on the Stairs"
    private val keeper = "The Keeper's Winter"
    private val field = "A Field Guide to Small Rivers"
    private val night = "Night Trains"

    private fun openLibrary() {
        signIn()
        compose.onNodeWithText("Biblioteka").performClick()
        robot.waitFor("Sort: Title")
    }

    /** The grid's titles as read row by row. */
    private fun gridOrder(): List<String> = listOf(lamp, salt, keeper, field, night)
        .filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        .sortedBy { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.run { top * 10_000 + left } }

    @Test
    fun listsEveryBookAndASortReordersThem() {
        openLibrary()
        robot.waitFor(night)
        // Title sort is plain alphabetical on the full title, leading A and The included.
        assertEquals(listOf(field, night, salt, keeper, lamp), gridOrder())
        compose.onNodeWithText("Sort: Title").performClick()
        compose.onNodeWithText("Duration").performClick()
        robot.waitFor("Sort: Duration")
        assertEquals(listOf(lamp, salt, keeper, field, night), gridOrder())
    }

    @Test
    fun aSearchFacetFiltersTheGridUntilItsChipIsRemoved() {
        openLibrary()
        compose.onNode(hasSetTextAction()).performTextReplacement("staff")
        // Both books of the "Staff Picks" collection match, and the collection itself.
        robot.waitFor("Books (2)")
        robot.waitFor("Collections (1)")
        compose.onNodeWithText("Staff Picks").performClick()
        compose.waitUntilDoesNotExist(hasText(night), 10_000)
        // Only the two Staff Picks books remain.
        assertEquals(listOf(field, lamp), gridOrder())
        compose.onNodeWithContentDescription("Remove Staff Picks").performClick()
        robot.waitFor(night)
        // Removing the chip brings all five back.
        assertEquals(5, gridOrder().size)
    }

    @Test
    fun anEmptyLibraryWithTheServerStoppedShowsTheError() {
        signIn()
        server.close()
        // Clearing the cache leaves nothing to show, so the failed fetch surfaces as an error.
        runBlocking { appSingleton<CacheCoordinator>().clear() }
        compose.onNodeWithText("Biblioteka").performClick()
        robot.waitFor("Couldn't reach the server.\n", substring = true)
        // The sort control stays beside the error.
        compose.onNodeWithText("Sort: Title").assertExists()
    }
}
