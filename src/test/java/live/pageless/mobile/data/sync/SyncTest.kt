/*
 * Signs in through the UI, changes progress, bookmarks and listening history locally, and writes
 * one progress record straight to the server through the API. It then runs the sync job twice,
 * deleting a bookmark and moving the position in between. Each sync is started through
 * SyncScheduler and run by the test WorkManager once the test marks its constraints as met. The
 * checks cover server state, local state, empty dirty queues and the record pulled down from the
 * server.
 */
package live.pageless.mobile.data.sync

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.pageless.mobile.AppTest
import live.pageless.mobile.appSingleton
import live.pageless.mobile.data.local.PagelessDatabase
import live.pageless.mobile.data.remote.PagelessApi
import live.pageless.mobile.data.remote.ProgressDto
import live.pageless.mobile.data.repository.BookmarkRepository
import live.pageless.mobile.data.repository.PlaybackHistoryRepository
import live.pageless.mobile.data.repository.ProgressRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncTest : AppTest() {
    /** Runs the sync the app asks for, as WorkManager would once the device is online. */
    private fun sync() {
        // syncNow enqueues unique work named "sync-now", which waits on its constraints until the
        // test driver releases it.
        appSingleton<SyncScheduler>().syncNow()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val work = WorkManager.getInstance(app)
        // Earlier finished runs under the same name can still be listed, so only the unfinished
        // one is picked. single throws if there are none or several.
        val id = work.getWorkInfosForUniqueWork("sync-now").get().single { !it.state.isFinished }.id
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(id)
        // Only SUCCEEDED ends the wait, so a failed job runs into the 10 s timeout instead of
        // ending it early.
        compose.waitUntil(10_000) { work.getWorkInfoById(id).get()!!.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    fun theDevicesChangesReachTheServerAndAreNoLongerDirty_theServersProgressArrives() {
        signIn()
        val api = appSingleton<PagelessApi>()
        val db = appSingleton<PagelessDatabase>()
        val progress = appSingleton<ProgressRepository>()
        val bookmarks = appSingleton<BookmarkRepository>()
        val history = appSingleton<PlaybackHistoryRepository>()
        val session = runBlocking {
            progress.savePosition("b1", 30.0, false, 60.0)
            bookmarks.add("b1", 12.0, "Storm")
            bookmarks.add("b1", 20.0, "Gone")
            // Progress another device of Alice's left on the server.
            api.updateProgress("b2", ProgressDto("b2", currentSeconds = 42.0, updatedAt = "2030-01-01T00:00:00Z"))
            // The returned session is kept so its id can be looked for on the server at the end.
            history.update(history.start("b1", "The Lamp", "A", "stream", 0.0, 60.0), 5, 5.0, ended = true)
        }
        // The first sync sends both bookmarks, so "Gone" already exists on the server before it is
        // deleted.
        sync()
        val gone = runBlocking { bookmarks.bookmarks("b1").first().single { it.note == "Gone" } }
        runBlocking {
            // Because the bookmark was already sent, the second sync has to carry its deletion to
            // the server.
            bookmarks.delete(gone.id)
            progress.savePosition("b1", 35.0, false, 60.0)
        }
        sync()

        runBlocking {
            // The server holds the later position, 35 s, not the first one, 30 s.
            assertEquals(35.0, api.progress().progress.single { it.bookId == "b1" }.currentSeconds, 0.0)
            assertEquals(listOf("Storm" to 12.0), api.bookmarks().bookmarks.map { it.note to it.positionSeconds })
            assertEquals(listOf("Storm"), bookmarks.bookmarks("b1").first().map { it.note })
            // All four queues must be empty, meaning every dirty row and history event was sent
            // and cleared.
            val unsent = db.progressDao().dirty() + db.bookmarkDao().dirty() + db.playbackHistoryDao().dirtySessions() +
                db.playbackHistoryDao().events()
            assertEquals(emptyList<Any>(), unsent)
            // The 42 s written straight to the server has arrived locally.
            assertEquals(42.0, progress.progress("b2").first()!!.currentSeconds, 0.0)
        }
        val request = Request.Builder().url("${server.url}/api/listening-history").build()
        // Uses the app's OkHttpClient, so this raw request goes through the same interceptors as
        // the app's calls.
        val arrived = appSingleton<OkHttpClient>().newCall(request).execute().use { it.body!!.string() }
        // The raw history must contain the session id and a "pause" event; the body is printed as
        // the message if the check fails.
        assertTrue(arrived, session.id in arrived && "\"pause\"" in arrived)
    }
}
