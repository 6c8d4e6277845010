/*
 * Drives playback of b1 both through PlayerConnection and through the UI, advancing the fake clock
 * with robo.runUntil until each expected player state holds. The first test covers starting at a
 * position, seeking, pausing with a saved position and a recorded session, and finishing at the
 * end. The second works the mini player and the now-playing buttons. Player state is in
 * milliseconds and the repositories are in seconds, hence the division by 1000.0.
 */
package live.pageless.mobile.playback

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.pageless.mobile.appSingleton
import live.pageless.mobile.data.repository.PlaybackHistoryRepository
import live.pageless.mobile.data.repository.ProgressRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Book b1 (60 s, chapters at 0, 20 and 40 s) played from the stand-in server. */
class PlaybackTest : PlaybackAppTest() {
    @Test
    fun playFromAPosition_seek_pauseSavesThePositionAndRecordsTheSession_theEndFinishesTheBook() {
        val connection = robo.start()
        val state = connection.state
        // Starting at 10 000 ms and waiting for 11 000 ms shows that at least a second actually
        // played.
        connection.play("b1", 10_000)
        robo.runUntil("b1 playing past 11 s") { state.value.isPlaying && state.value.positionMs >= 11_000 }
        assertEquals("b1", state.value.bookId)

        connection.seekTo(30_000)
        // The 30 500–33 000 ms window shows playback moved on from the seek target without running
        // far past it.
        robo.runUntil("playing after the seek to 30 s") { state.value.isPlaying && state.value.positionMs in 30_500..33_000 }

        connection.togglePlayPause()
        robo.runUntil("paused") { !state.value.isPlaying }
        // For example, 31 250 ms becomes 31.25 s, which is then compared within 0.3 s.
        val pausedAt = state.value.positionMs / 1000.0
        val progress = appSingleton<ProgressRepository>().progress("b1")
        // The position is saved asynchronously, so the test polls until the stored seconds are
        // within 0.3 s of the pause point.
        robo.runUntil("position saved") { runBlocking { progress.first() }?.currentSeconds?.let { abs(it - pausedAt) < 0.3 } == true }
        // Saved progress stays dirty until a sync, is not finished in mid-book, and has a start
        // time.
        assertTrue(runBlocking { progress.first() }!!.let { it.dirty && !it.finished && it.startedAt != null })

        val sessions = appSingleton<PlaybackHistoryRepository>().sessions("b1")
        // Exactly one session must exist for b1, and it counts as closed once endedAt is set.
        robo.runUntil("session closed") { runBlocking { sessions.first() }.singleOrNull()?.endedAt != null }
        val session = runBlocking { sessions.first() }.single()
        // Playing from 10 s to past 31 s gives well over the required 1 s of listening.
        assertTrue("$session", session.dirty && session.timeListenedSeconds >= 1 && abs(session.lastPositionSeconds - pausedAt) < 0.3)

        // Starting at 58 s of the 60 s book, playback reaches the end, which must mark progress
        // finished with a time.
        connection.play("b1", 58_000)
        robo.runUntil("finished at the end") { runBlocking { progress.first() }?.let { it.finished && it.finishedAt != null } == true }
    }

    @Test
    fun theMiniPlayerOpensNowPlaying_whoseButtonsDriveThePlayer() {
        val connection = robo.start()
        val state = connection.state
        connection.play("b1", 20_000)
        robo.runUntil("playing") { state.value.isPlaying }

        compose.onNodeWithContentDescription("Pause").performClick()
        robo.runUntil("paused from the mini player") { !state.value.isPlaying }
        // The mini player is found by the label on its click action.
        compose.onNode(SemanticsMatcher("opens the player") { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Open player" })
            .performClick()
        robot.waitFor("Now playing")
        // Waits for both the screen title and this text before any of the screen's buttons are
        // pressed.
        robot.waitFor("The Letter")

        compose.onNodeWithContentDescription("Play").performClick()
        robo.runUntil("playing from now playing") { state.value.isPlaying }
        val before = state.value.positionMs
        compose.onNodeWithContentDescription("Jump forward").performClick()
        // Jump forward must move at least 30 s; resuming from about 20 s puts the player near 50
        // s.
        robo.runUntil("30 s further") { state.value.positionMs >= before + 30_000 }
        val ahead = state.value.positionMs
        compose.onNodeWithContentDescription("Jump backward").performClick()
        // Jump backward moves 10 s. The 2 s window allows for playback during the wait, leaving
        // about 40–42 s.
        robo.runUntil("10 s back") { state.value.positionMs in ahead - 10_000..ahead - 8_000 }
        // From about 40–42 s, in chapter 3 (which starts at 40 s), the test expects chapter 2's
        // start at 20 s.
        compose.onNodeWithContentDescription("Previous chapter").performClick()
        robo.runUntil("at chapter 2") { state.value.positionMs in 20_000..22_000 }
        compose.onNodeWithContentDescription("Next chapter").performClick()
        // Next goes from chapter 2 to chapter 3's start at 40 s, again within a 2 s window.
        robo.runUntil("at chapter 3") { state.value.positionMs in 40_000..42_000 }
        compose.onNodeWithContentDescription("Chapters").performClick()
        robot.waitFor("Arrival")
        // Choosing the first chapter from the list must seek to about 0 s.
        compose.onNodeWithText("Arrival").performClick()
        robo.runUntil("back at chapter 1") { state.value.positionMs < 2_000 }
        compose.onNodeWithContentDescription("Pause").performClick()
        robo.runUntil("paused from now playing") { !state.value.isPlaying }
        compose.onNodeWithContentDescription("Bookmarks").performClick()
        // The bookmarks screen shows its empty text, since this test adds no bookmark.
        robot.waitFor("No bookmarks yet.")
    }
}
