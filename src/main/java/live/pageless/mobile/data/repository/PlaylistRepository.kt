package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import live.pageless.mobile.data.local.PlaylistDao
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class PlaylistRepository @Inject constructor(
    private val api: PagelessApi,
    private val playlistDao: PlaylistDao,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
)
