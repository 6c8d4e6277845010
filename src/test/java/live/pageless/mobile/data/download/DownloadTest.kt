/*
 * Exercises DownloadRepository end to end on the playback harness. The first test downloads b1 to
 * completion, checks the audio file and cover on disk, plays from that file with the server
 * stopped, then deletes both. The second test serves b2 slowly from a local socket so that cancel
 * can be seen while the transfer is still running. Status is read as one-off snapshots through
 * now, and time is advanced with robo.runUntil.
 */
package live.pageless.mobile.data.download

import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.pageless.mobile.appSingleton
import live.pageless.mobile.data.local.PagelessDatabase
import live.pageless.mobile.data.repository.CacheCoordinator
import live.pageless.mobile.data.repository.DownloadRepository
import live.pageless.mobile.data.repository.DownloadStatus
import live.pageless.mobile.playback.PlaybackAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadTest : PlaybackAppTest() {
    /**
     * Takes the first emission of the status flow, that is, the current status, and blocks the
     * test thread while doing so.
     */
    private fun DownloadRepository.now(bookId: String) = runBlocking { status(bookId).first() }

    @Test
    fun aDownloadedBookIsOnHomeAndPlaysWithTheServerStopped_deleteRemovesIt() {
        val connection = robo.start()
        val downloads = appSingleton<DownloadRepository>()
        downloads.start("b1")
        robo.runUntil("b1 downloaded") { downloads.now("b1").let { it.completed && !it.running } }
        assertEquals(DownloadStatus(completed = true, running = false, progressPercent = 100), downloads.now("b1"))
        val file = runBlocking { downloads.localFile("b1") }!!
        // 60 s × 8000 Hz × 2 bytes per sample frame = 960 000 bytes, plus a 44-byte WAV header,
        // gives 960 044.
        assertEquals(60 * 8000 * 2 + 44L, file.length()) // the stand-in's 60 s WAV
        val cover = File(appSingleton<CacheCoordinator>().coversDir, "b1")
        assertTrue(cover.length() > 0)
        robot.waitFor("Downloaded")

        // With the server gone, playback can only get from 5 s to 6 s by reading the local file.
        server.close()
        connection.play("b1", 5_000)
        robo.runUntil("b1 playing from its file") { connection.state.value.let { it.isPlaying && it.positionMs >= 6_000 } }

        runBlocking { downloads.delete("b1") }
        assertFalse(file.exists() || cover.exists())
        // After delete, the status matches a book that was never downloaded: not completed,
        // progress null.
        assertEquals(DownloadStatus(completed = false, running = false, progressPercent = null), downloads.now("b1"))
    }

    @Test
    fun cancelStopsADownloadUnderWay() {
        robo.start()
        // A server that sends b2's audio a kilobyte at a time, until the client hangs up.
        val slow = ServerSocket(0)
        thread(isDaemon = true) {
            slow.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                // Reads request header lines until the blank line or end of stream that ends them.
                while (!request.readLine().isNullOrEmpty()) Unit
                val out = socket.getOutputStream()
                // runCatching swallows the write error raised once the client hangs up, which ends
                // the loop.
                runCatching {
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 1000000\r\n\r\n".toByteArray())
                    // Sends 1000 bytes every 20 ms against a declared 1 000 000 bytes, so the full
                    // body would take about 20 s of wall time.
                    while (true) out.write(ByteArray(1000)).also { out.flush(); Thread.sleep(20) }
                }
            }
        }
        val books = appSingleton<PagelessDatabase>().bookDao()
        // Points b2's stored audio URL at the slow socket, so its download goes there instead of
        // to the stub server.
        runBlocking { books.upsertAll(listOf(books.get("b2")!!.copy(audioUrl = "http://127.0.0.1:${slow.localPort}/b2"))) }
        val downloads = appSingleton<DownloadRepository>()
        downloads.start("b2")
        // A progress of 0 means the transfer has begun and reported progress but has not yet
        // reached 1%.
        robo.runUntil("b2 under way") { downloads.now("b2").let { it.running && it.progressPercent == 0 } }

        downloads.cancel("b2")
        val folder = appSingleton<CacheCoordinator>().downloadsDir
        // Cancel must both stop the work and remove the partial file. list() returns null for a
        // missing folder, which isNullOrEmpty also accepts.
        robo.runUntil("stopped, the partial file gone") { !downloads.now("b2").running && folder.list().isNullOrEmpty() }
        assertEquals(DownloadStatus(completed = false, running = false, progressPercent = null), downloads.now("b2"))
        // The accepted connection is closed by the thread's use block; this closes only the
        // listening socket.
        slow.close()
    }
}
