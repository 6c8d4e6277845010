package live.pageless.mobile.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import live.pageless.mobile.data.local.ProgressDao
import live.pageless.mobile.data.local.ProgressEntity
import live.pageless.mobile.data.remote.PagelessApi

@Singleton
class ProgressRepository @Inject constructor(
    private val progressDao: ProgressDao,
    private val api: PagelessApi,
) {
    /** Every book's progress row. */
    val all: Flow<List<ProgressEntity>> = progressDao.observeAll()
}
