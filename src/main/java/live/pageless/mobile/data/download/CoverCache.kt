package live.pageless.mobile.data.download

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.pageless.mobile.data.local.BookDao
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.repository.CacheCoordinator
import okhttp3.OkHttpClient
import okhttp3.Request

/** Keeps books' covers on the device, in the cache coordinator's covers folder. */
class CoverCache @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: OkHttpClient,
    private val sessionStore: SessionStore,
    private val bookDao: BookDao,
    private val cacheCoordinator: CacheCoordinator,
) {
    fun file(bookId: String) = File(cacheCoordinator.coversDir, bookId)

    /** Fetches the book's cover (the client adds the token) and keeps it; a book without one keeps none. */
    suspend fun cache(bookId: String) {
        val url = bookDao.get(bookId)?.coverUrl ?: return
        val bytes = withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(url).build()).execute().use {
                if (!it.isSuccessful) throw IOException("Cover: HTTP ${it.code}")
                it.body!!.bytes()
            }
        }
        cacheCoordinator.write {
            withContext(Dispatchers.IO) { file(bookId).apply { parentFile?.mkdirs() }.writeBytes(bytes) }
        }
    }
}
