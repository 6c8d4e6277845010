package live.pageless.mobile.playback

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.repository.DownloadRepository
import live.pageless.mobile.data.repository.LibraryRepository
import live.pageless.mobile.data.repository.ProgressRepository

@Singleton
class PlayerConnection @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadRepository: DownloadRepository,
    private val libraryRepository: LibraryRepository,
    private val progressRepository: ProgressRepository,
    private val sessionStore: SessionStore,
)
