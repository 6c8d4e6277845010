package live.pageless.mobile.data.repository

import android.content.Context
import androidx.room.withTransaction
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import live.pageless.mobile.data.local.PagelessDatabase

/**
 * Serialises the writes of the server's data into the device cache with the wipe at sign-out, so
 * a refresh finishing late never interleaves with it; owns the cover and download folders.
 */
@Singleton
class CacheCoordinator @Inject constructor(
    private val db: PagelessDatabase,
    @ApplicationContext private val context: Context,
) {
    private val lock = Mutex()

    val coversDir: File get() = File(context.filesDir, "covers")
    val downloadsDir: File get() = downloadsDir(context)

    /** One cache write, in a single transaction. */
    suspend fun <T> write(block: suspend () -> T): T = lock.withLock { db.withTransaction { block() } }

    /** Removes every cached row and file: the signed-out user's data leaves the device. */
    suspend fun clear() = lock.withLock {
        withContext(Dispatchers.IO) { db.clearAllTables() }
        coversDir.deleteRecursively()
        downloadsDir.deleteRecursively()
    }
}

/** The folder of downloaded audio ([CacheCoordinator.downloadsDir]), for code built without the coordinator. */
fun downloadsDir(context: Context) = File(context.filesDir, "downloads")
