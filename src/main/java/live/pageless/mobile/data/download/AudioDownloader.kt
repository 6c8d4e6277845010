package live.pageless.mobile.data.download

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import live.pageless.mobile.data.local.SessionStore
import okhttp3.OkHttpClient

class AudioDownloader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: OkHttpClient,
    private val sessionStore: SessionStore,
)
