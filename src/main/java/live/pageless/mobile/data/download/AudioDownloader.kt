/*
 * Downloads a book's audio as a cold flow of progress. The response streams into a ".part" file
 * next to the target, and Running is emitted after each chunk. When the stream ends, the file is
 * renamed and Completed is emitted. Errors from the download reach the collector as a Failed item,
 * not as an exception, and the work runs on the IO dispatcher.
 */
package live.pageless.mobile.data.download

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.repository.downloadsDir
import okhttp3.OkHttpClient
import okhttp3.Request

class AudioDownloader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val client: OkHttpClient,
    private val sessionStore: SessionStore,
) {
    /**
     * Streams the audio at [url] (the client adds the token) into the downloads folder as the
     * book's file. It grows under a temporary name, removed if the download fails or is cancelled.
     */
    fun download(bookId: String, url: String): Flow<DownloadProgress> {
        val file = File(downloadsDir(context), bookId)
        val part = File(file.path + ".part")
        // Nothing is requested until the flow is collected. onCompletion deletes the part file
        // only when the flow ends with an exception, cancellation included. After a success the
        // part no longer exists because it was renamed.
        return flow {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Audio: HTTP ${response.code}")
                val body = response.body!!
                // OkHttp reports -1 when the length is unknown, which becomes a null total.
                val total = body.contentLength().takeIf { it >= 0 }
                var read = 0L
                // Creates the folder for both the target and the part file, which share a parent.
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            // One Running per read of up to 64 KiB, so a 1 MiB body gives at least
                            // 16 emissions.
                            emit(DownloadProgress.Running(read, total))
                        }
                    }
                }
                // If the rename fails, the throw makes onCompletion delete the part and the
                // collector gets Failed.
                if (!part.renameTo(file)) throw IOException("Couldn't keep $file")
                emit(DownloadProgress.Completed(file, read))
            }
        }
            .onCompletion { if (it != null) part.delete() }
            .catch { emit(DownloadProgress.Failed(it)) }
            .flowOn(Dispatchers.IO)
    }
}
