package live.pageless.mobile.data.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.SessionStore

/** Runs [SyncWorker] when there is a network: periodically while signed in, and once on request. */
@Singleton
class SyncScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionStore: SessionStore,
) {
    private val workManager get() = WorkManager.getInstance(context)
    private val online = Constraints(requiredNetworkType = NetworkType.CONNECTED)

    /** From now on: a sync once signed in (at start or sign-in), then every half hour; sign-out stops the periodic one. */
    fun schedule() {
        MainScope().launch {
            var wasSignedIn = false
            sessionStore.session.map { it.signedIn }.distinctUntilChanged().collect { signedIn ->
                if (signedIn) {
                    val periodic = PeriodicWorkRequestBuilder<SyncWorker>(30, TimeUnit.MINUTES).setConstraints(online).build()
                    workManager.enqueueUniquePeriodicWork(PERIODIC, ExistingPeriodicWorkPolicy.KEEP, periodic)
                    syncNow()
                } else if (wasSignedIn) {
                    workManager.cancelUniqueWork(PERIODIC)
                }
                wasSignedIn = signedIn
            }
        }
    }

    /** One sync as soon as there is a network, in place of one still waiting or running. */
    fun syncNow() {
        val request = OneTimeWorkRequestBuilder<SyncWorker>().setConstraints(online).build()
        workManager.enqueueUniqueWork(NOW, ExistingWorkPolicy.REPLACE, request)
    }

    private companion object {
        const val PERIODIC = "sync-periodic"
        const val NOW = "sync-now"
    }
}
