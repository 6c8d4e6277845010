package live.pageless.mobile.playback

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.time.Instant
import live.pageless.mobile.AppRobot
import live.pageless.mobile.MainActivity
import live.pageless.mobile.PagelessApp
import live.pageless.mobile.StubServer
import live.pageless.mobile.appSingleton
import live.pageless.mobile.testWorkManager
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/**
 * Playback under Robolectric: the app signed in, PlaybackService created and bound the way Android
 * would bind it, and the fake clock driven (with the player's own looper) until a condition holds.
 */
class PlaybackRobo(private val compose: ComposeTestRule, private val server: StubServer) : AutoCloseable {
    private var activity: ActivityScenario<MainActivity>? = null
    private var service: ServiceController<PlaybackService>? = null

    fun start(): PlayerConnection {
        testWorkManager()
        activity = ActivityScenario.launch(MainActivity::class.java)
        AppRobot(compose).apply { signIn(server.url) }.waitFor("The Lamp at Harrow Point")
        val app = ApplicationProvider.getApplicationContext<PagelessApp>()
        val component = ComponentName(app, PlaybackService::class.java)
        val controller = Robolectric.buildService(PlaybackService::class.java).create().also { service = it }
        val binder = controller.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        return appSingleton()
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // The players' threads catch up with each step, so the fake clock never outruns them.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() && it.thread.isAlive }.forEach { shadowOf(it).idle() }
        Thread.sleep(1)
    }

    /** Advances the fake clock until [condition] holds; fails after 20 s of wall-clock time. */
    fun runUntil(what: String, condition: () -> Boolean) {
        // A command and the session's answer must not share one timestamp, or positions stick.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        val deadline = Instant.now().plusSeconds(20)
        while (!condition()) {
            if (Instant.now().isAfter(deadline)) throw AssertionError("timed out waiting for: $what")
            step()
        }
    }

    /** The activity goes first: a composition left running would keep the next test from idling. */
    override fun close() {
        activity?.close()
        service?.destroy()
        server.close()
    }
}

/** A test that plays audio: the app signed in with PlaybackService bound, audio in real time. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRealtimeAudioTrack::class], instrumentedPackages = ["androidx.media3.common.util"])
abstract class PlaybackAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    val server = StubServer()
    val robo = PlaybackRobo(compose, server)
    val robot = AppRobot(compose)

    @After
    fun stopPlayback() = robo.close()
}

