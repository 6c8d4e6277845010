package live.pageless.mobile.data.download

import java.io.File

/** Progress or result of a download. */
sealed interface DownloadProgress {
    /** Download in progress. [fraction] is null unless [totalBytes] is known and positive. */
    data class Running(val bytesRead: Long, val totalBytes: Long?) : DownloadProgress {
        /**
         * Computed once per instance and not clamped, so 50 of 200 bytes gives 0.25 and overshoot
         * exceeds 1.
         */
        val fraction: Float? =
            if (totalBytes != null && totalBytes > 0) bytesRead.toFloat() / totalBytes else null
    }

    /** Download finished; [file] is the downloaded file. */
    data class Completed(val file: File, val bytes: Long) : DownloadProgress

    data class Failed(val error: Throwable) : DownloadProgress
}
