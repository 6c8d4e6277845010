package live.pageless.mobile.data.download

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import live.pageless.mobile.data.local.DownloadDao
import live.pageless.mobile.data.repository.LibraryRepository

@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val downloader: AudioDownloader,
    private val coverCache: CoverCache,
    private val downloadDao: DownloadDao,
    private val libraryRepository: LibraryRepository,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = TODO("downloads come with the downloads and sync issue")
}
