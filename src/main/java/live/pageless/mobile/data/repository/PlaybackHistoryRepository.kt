package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import live.pageless.mobile.data.local.PlaybackHistoryDao
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class PlaybackHistoryRepository @Inject constructor(
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val api: PagelessApi,
)
