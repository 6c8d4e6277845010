package live.pageless.mobile.playback

import androidx.media3.session.MediaSession
import javax.inject.Inject
import live.pageless.mobile.data.local.PlayerSettingsStore
import live.pageless.mobile.data.repository.PlaybackHistoryRepository
import live.pageless.mobile.data.repository.ProgressRepository
import okhttp3.OkHttpClient

class PlaybackService : Hilt_PlaybackService() {
    @Inject lateinit var progressRepository: ProgressRepository
    @Inject lateinit var playbackHistoryRepository: PlaybackHistoryRepository
    @Inject lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var settingsStore: PlayerSettingsStore

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        TODO("playback comes with the playback issue")
}
