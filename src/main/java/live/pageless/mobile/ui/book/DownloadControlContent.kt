/*
 * Turns a live download status into a lazy-list item. Each time it composes, it reads the status,
 * converts its percentage to a 0–1 fraction and hands the view model's start, cancel and delete
 * actions to DownloadControl.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import live.pageless.mobile.data.repository.DownloadStatus

internal class DownloadControlContent(
    private val viewModel: BookDetailViewModel,
    private val downloadStatus: State<DownloadStatus>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val completed = downloadStatus.value.completed
        val running = downloadStatus.value.running
        // A missing percentage stays null instead of becoming 0. A value of 45 becomes 0.45.
        val fraction: Float? = downloadStatus.value.progressPercent?.let { it / 100f }
        DownloadControl(
            completed = completed,
            running = running,
            fraction = fraction,
            onDownload = viewModel::startDownload,
            onCancel = viewModel::cancelDownload,
            onDelete = viewModel::deleteDownload,
        )
    }
}
