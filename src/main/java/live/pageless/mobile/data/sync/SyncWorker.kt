/*
 * Background job that, while signed in, syncs progress, bookmarks and playback history with the
 * server, and asks WorkManager to retry if any of the three failed.
 */
package live.pageless.mobile.data.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.repository.AuthRepository
import live.pageless.mobile.data.repository.BookmarkRepository
import live.pageless.mobile.data.repository.PlaybackHistoryRepository
import live.pageless.mobile.data.repository.ProgressRepository

/** Exchanges progress, bookmarks and listening history with the server; nothing while signed out. */
@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val sessionStore: SessionStore,
    private val progressRepository: ProgressRepository,
    private val bookmarkRepository: BookmarkRepository,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    private val authRepository: AuthRepository,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // Returning success rather than retry means a signed-out device doesn't keep rescheduling
        // the job.
        if (!sessionStore.current.signedIn) return Result.success()
        // listOf builds all three Results before any is checked, so every sync runs, in this
        // order, even after an earlier one has failed.
        val results = listOf(progressRepository.sync(), bookmarkRepository.sync(), playbackHistoryRepository.sync())
        // A single failure, say in bookmarks, makes the whole job retry, and the retry runs all
        // three again.
        return if (results.all { it.isSuccess }) Result.success() else Result.retry()
    }
}
