package live.pageless.mobile.ui.book

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.repository.DownloadRepository
import okhttp3.OkHttpClient

@HiltViewModel
class BookmarkPreviewViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadRepository: DownloadRepository,
    private val playerSettingsStore: PlayerSettingsStore,
    private val sessionStore: SessionStore,
    private val okHttpClient: OkHttpClient,
) : ViewModel()
