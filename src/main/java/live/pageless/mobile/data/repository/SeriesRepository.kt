package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.SeriesDao
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class SeriesRepository @Inject constructor(
    private val api: PagelessApi,
    private val seriesDao: SeriesDao,
    private val bookDao: BookDao,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
)
