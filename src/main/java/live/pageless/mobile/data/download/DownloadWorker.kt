/*
 * Worker that fetches the book named in its input and tries to cache the cover. It then collects
 * the audio download to its last item, turning Running fractions into whole percents. Progress
 * data and the foreground notification change only when the percent changes. A Completed result is
 * recorded as a DownloadEntity; any other final item fails the work.
 */
package live.pageless.mobile.data.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.onEach
import live.pageless.mobile.R
import live.pageless.mobile.data.local.DownloadDao
import live.pageless.mobile.data.local.DownloadEntity
import live.pageless.mobile.data.repository.LibraryRepository

/**
 * Downloads one book ([BOOK_ID]): its cover, then its audio, reporting the percent done ([PERCENT],
 * -1 while unknown) as work progress and in a notification; the finished file is recorded.
 */
@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val downloader: AudioDownloader,
    private val coverCache: CoverCache,
    private val downloadDao: DownloadDao,
    private val libraryRepository: LibraryRepository,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // A missing id or an unknown book fails at once.
        val book = inputData.getString(BOOK_ID)?.let { libraryRepository.book(it) } ?: return Result.failure()
        // The cover is a nicety: the download goes on without it.
        runCatching { coverCache.cache(book.id) }
        // Starts at -1, a value the computed percent never takes (it is 0–100 or null), so the
        // first Running always publishes.
        var percent: Int? = -1
        val result = downloader.download(book.id, book.audioUrl).onEach { progress ->
            if (progress !is DownloadProgress.Running) return@onEach
            // A fraction of 0.456 gives 45, and values outside 0..1 are clamped first. A null
            // fraction stays null, meaning unknown.
            val now = progress.fraction?.let { (it.coerceIn(0f, 1f) * 100).toInt() }
            // Many chunks fall within one percent, so repeats are skipped.
            if (now == percent) return@onEach
            percent = now
            // An unknown percent goes out as -1.
            setProgress(workDataOf(PERCENT to (now ?: -1)))
            setForeground(notification(book.title, now))
        }.last()
        // Failed, or a flow ending on Running, fails the work.
        if (result !is DownloadProgress.Completed) return Result.failure()
        // Upsert replaces any earlier record for the book.
        downloadDao.upsert(DownloadEntity(book.id, result.file.path, result.bytes))
        return Result.success()
    }

    private fun notification(title: String, percent: Int?): ForegroundInfo {
        val manager = applicationContext.getSystemService(NotificationManager::class.java)!!
        // Creating the channel on every call does no harm, because an existing channel with this
        // id is kept.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Downloads", NotificationManager.IMPORTANCE_LOW))
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL)
            .setSmallIcon(R.drawable.ic_stat_download)
            .setContentTitle(title)
            .setProgress(100, percent ?: 0, percent == null)
            .setOngoing(true)
            .build()
        // The work id's hash gives every update the same notification id, so each update replaces
        // the last one.
        return ForegroundInfo(id.hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }

    companion object {
        const val BOOK_ID = "bookId"
        const val PERCENT = "percent"
        private const val CHANNEL = "downloads"
    }
}
