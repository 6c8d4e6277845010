package live.pageless.mobile.data.repository

import android.content.Context
import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import live.pageless.mobile.data.download.CoverCache
import live.pageless.mobile.data.download.DownloadWorker
import live.pageless.mobile.data.local.DownloadDao

/** A book's download: kept on the device, or on its way with [progressPercent] (0–100, null while unknown). */
data class DownloadStatus(val completed: Boolean, val running: Boolean, val progressPercent: Int?)

/** Books' audio kept on the device, each fetched by its own [DownloadWorker]. */
@Singleton
class DownloadRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadDao: DownloadDao,
    private val coverCache: CoverCache,
) {
    private val workManager get() = WorkManager.getInstance(context)

    /** The downloaded books, each with its cover on the device as a file URI (null when it has none). */
    val downloads: Flow<Map<String, String?>> = downloadDao.observeAll().map { rows ->
        rows.associate { row -> row.bookId to coverCache.file(row.bookId).takeIf { it.exists() }?.let { Uri.fromFile(it).toString() } }
    }.flowOn(Dispatchers.IO)

    fun status(bookId: String): Flow<DownloadStatus> =
        combine(downloadDao.observe(bookId), workManager.getWorkInfosForUniqueWorkFlow(workName(bookId))) { row, infos ->
            val work = infos.firstOrNull { !it.state.isFinished }
            DownloadStatus(
                completed = row != null,
                running = work != null,
                progressPercent = if (row != null) 100 else work?.progress?.getInt(DownloadWorker.PERCENT, -1)?.takeIf { it >= 0 },
            )
        }

    /** Downloads the book's audio and cover, unless a download of it is under way. */
    fun start(bookId: String) {
        val request = OneTimeWorkRequestBuilder<DownloadWorker>().setInputData(workDataOf(DownloadWorker.BOOK_ID to bookId)).build()
        workManager.enqueueUniqueWork(workName(bookId), ExistingWorkPolicy.KEEP, request)
    }

    fun cancel(bookId: String) {
        workManager.cancelUniqueWork(workName(bookId))
    }

    /** Removes the book's audio and cover from the device. */
    suspend fun delete(bookId: String) = withContext(Dispatchers.IO) {
        cancel(bookId)
        downloadDao.get(bookId)?.let { File(it.filePath).delete() }
        coverCache.file(bookId).delete()
        downloadDao.delete(bookId)
    }

    /** The book's downloaded audio, if it is on the device. */
    suspend fun localFile(bookId: String): File? =
        downloadDao.get(bookId)?.let { File(it.filePath) }?.takeIf { withContext(Dispatchers.IO) { it.exists() } }

    private fun workName(bookId: String) = "download-$bookId"
}
