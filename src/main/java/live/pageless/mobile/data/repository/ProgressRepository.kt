package live.pageless.mobile.data.repository

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import live.pageless.mobile.data.local.ProgressDao
import live.pageless.mobile.data.local.ProgressEntity
import live.pageless.mobile.data.remote.PagelessApi
import live.pageless.mobile.data.remote.ProgressDto

@Singleton
class ProgressRepository @Inject constructor(
    private val progressDao: ProgressDao,
    private val api: PagelessApi,
    private val cacheCoordinator: CacheCoordinator,
    private val connectionStatusRepository: ConnectionStatusRepository,
) {
    /** Every book's progress row. */
    val all: Flow<List<ProgressEntity>> = progressDao.observeAll()

    fun progress(bookId: String): Flow<ProgressEntity?> = progressDao.observe(bookId)

    /** Keeps the listening position on the device (dirty until synced); the first save starts the book. */
    suspend fun savePosition(bookId: String, seconds: Double, finished: Boolean, durationSeconds: Double?) {
        val now = Instant.now().toString()
        val old = progressDao.get(bookId)
        progressDao.upsert(
            ProgressEntity(
                bookId = bookId,
                currentSeconds = seconds,
                finished = finished,
                startedAt = old?.startedAt ?: now,
                finishedAt = if (finished) old?.finishedAt ?: now else null,
                updatedAt = now,
                dirty = true,
                durationSeconds = durationSeconds ?: old?.durationSeconds,
            )
        )
    }

    /**
     * Sends the changed rows, clearing the flags of those not changed since, then takes the
     * server's progress for every book whose row here has nothing unsent.
     */
    suspend fun sync(): Result<Unit> = connectionStatusRepository.track {
        progressDao.dirty().forEach { p ->
            api.updateProgress(p.bookId, ProgressDto(p.bookId, p.currentSeconds, p.finished, p.startedAt, p.finishedAt, p.updatedAt, p.durationSeconds))
            progressDao.markClean(p.bookId, p.updatedAt)
        }
        val server = api.progress().progress
        cacheCoordinator.write {
            server.filter { progressDao.get(it.bookId)?.dirty != true }.forEach {
                progressDao.upsert(
                    ProgressEntity(it.bookId, it.currentSeconds, it.finished, it.startedAt, it.finishedAt, it.updatedAt, durationSeconds = it.durationSeconds)
                )
            }
        }
    }
}
