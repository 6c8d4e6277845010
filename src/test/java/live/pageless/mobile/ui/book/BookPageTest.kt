/*
 * Exercises book b1's page: playback started from the page is followed through the state from
 * robo.start(), and the bookmark preview's audio through ShadowRealtimeAudioTrack.sounding. Page
 * taps go through compose and robot, while waits on player state use robo.runUntil.
 */
package live.pageless.mobile.ui.book

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import live.pageless.mobile.playback.PlaybackAppTest
import live.pageless.mobile.playback.ShadowRealtimeAudioTrack
import org.junit.Test

/** Book b1's page (60 s, chapters Arrival, The Letter, Low Tide) against the stand-in server. */
class BookPageTest : PlaybackAppTest() {
    private fun openLamp() {
        compose.onNodeWithText("The Lamp at Harrow Point").performClick()
        robot.waitFor("Chapters (3)")
    }

    @Test
    fun playSeekAndHistory() {
        val state = robo.start().state
        openLamp()
        compose.onNodeWithText("Mara Quill").assertExists()
        compose.onNodeWithText("Harrow Point #1").assertExists()
        compose.onNodeWithText("Play").performClick()
        robo.runUntil("b1 playing") { state.value.isPlaying && state.value.bookId == "b1" }
        robot.waitFor("Pause")
        compose.onNodeWithText("Low Tide").performClick()
        // Low Tide starts 40 s in; the two-second window allows for playback moving on before the
        // check.
        robo.runUntil("at Low Tide") { state.value.positionMs in 40_000..42_000 }
        compose.onNodeWithText("Pause").performClick()
        robo.runUntil("paused") { !state.value.isPlaying }
        robot.waitFor("Play")
        compose.onNodeWithText("Listening history").performClick()
        // Matches any stop from 0:40 to 0:49, so the exact second of the pause does not matter.
        robot.waitFor("stopped at 0:4", substring = true)
    }

    @Test
    fun downloadBookmarksAndPreview_andAMetadataLinkFiltersTheLibrary() {
        robo.start()
        openLamp()
        compose.onNodeWithText("Download").performClick()
        robot.waitFor("Downloaded")
        compose.onNodeWithContentDescription("Delete download").performClick()
        robot.waitFor("Download")
        // Each added bookmark is waited for by its note before the next step.
        fun add(note: String) {
            compose.onNodeWithContentDescription("Add bookmark").performClick()
            compose.onNodeWithText("Note").performTextReplacement(note)
            compose.onNodeWithText("Save").performClick()
            robot.waitFor(note)
        }
        add("Gone soon")
        compose.onNodeWithContentDescription("Delete bookmark").performClick()
        // Waits until no delete button is left, proving the only bookmark is gone.
        compose.waitUntil { compose.onAllNodesWithContentDescription("Delete bookmark").fetchSemanticsNodes().isEmpty() }
        add("Lighthouse")
        compose.onNodeWithText("Lighthouse").performClick()
        robot.waitFor("Close")
        // Tapping a bookmark opens a preview; its sound shows up as a playing track.
        robo.runUntil("the preview sounds") { ShadowRealtimeAudioTrack.sounding.isNotEmpty() }
        compose.onNodeWithContentDescription("Pause preview").assertExists()
        compose.onNodeWithText("Close").performClick()
        // Closing must stop the track, emptying sounding.
        robo.runUntil("the preview stopped") { ShadowRealtimeAudioTrack.sounding.isEmpty() }

        // The author link must filter the library to that author's books: another of them shows,
        // Night Trains does not.
        compose.onNodeWithText("Mara Quill").performClick()
        robot.waitFor("Salt on the Stairs")
        compose.onNodeWithText("Night Trains").assertDoesNotExist()
    }
}
