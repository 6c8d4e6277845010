package live.pageless.mobile

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import javax.inject.Inject
import live.pageless.mobile.data.sync.SyncScheduler
import okhttp3.OkHttpClient

/**
 * The application (Hilt's @HiltAndroidApp, through the checked-in Hilt_PagelessApp): WorkManager
 * builds workers through Hilt, and Coil loads covers through the app's HTTP client, which adds the
 * signed-in user's token. Background sync is scheduled from the start.
 */
class PagelessApp : Hilt_PagelessApp(), Configuration.Provider, ImageLoaderFactory {
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var syncScheduler: SyncScheduler

    override fun onCreate() {
        super.onCreate()
        syncScheduler.schedule()
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this).okHttpClient(okHttpClient).build()
}
