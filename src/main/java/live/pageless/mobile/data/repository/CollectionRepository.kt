package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import live.pageless.mobile.data.local.CollectionDao
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class CollectionRepository @Inject constructor(
    private val api: PagelessApi,
    private val collectionDao: CollectionDao,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
)
