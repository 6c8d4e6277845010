/*
 * Shows one of three download states in a single full-width row: a finished copy with a delete
 * button, a running download with a progress bar and cancel button, or a button to start. The
 * caller passes the status flags and the three actions; the control only forwards taps.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.DownloadDone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The book's download: offer it, follow it ([fraction] null while unknown) with a cancel, or delete the copy on the device. */
@Composable
fun DownloadControl(
    completed: Boolean,
    running: Boolean,
    fraction: Float?,
    onDownload: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
) {
    // Items are spaced 8 dp apart and centred vertically, so icons and text line up with the
    // progress bar.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Checked in order, so a completed download shows as done even if running is also true.
        when {
            completed -> {
                Icon(Icons.Outlined.DownloadDone, contentDescription = null)
                // Weight 1 pushes the delete button to the row's end.
                Text("Downloaded", Modifier.weight(1f))
                IconButton(onClick = onDelete) { Icon(Icons.Outlined.Delete, contentDescription = "Delete download") }
            }
            // Reached only when completed is false.
            running -> {
                val bar = Modifier.weight(1f)
                // A known fraction is clamped, so 1.2 shows a full bar and -0.1 an empty one; a
                // null fraction shows the indeterminate bar.
                if (fraction != null) LinearProgressIndicator(progress = { fraction.coerceIn(0f, 1f) }, modifier = bar)
                else LinearProgressIndicator(bar)
                // The cancel button keeps its place at the end because the bar takes the remaining
                // width.
                IconButton(onClick = onCancel) { Icon(Icons.Outlined.Close, contentDescription = "Cancel download") }
            }
            else -> TextButton(onClick = onDownload) {
                // The icon has no description because the button's text already names the action.
                Icon(Icons.Outlined.Download, contentDescription = null)
                Text("Download", Modifier.padding(start = 8.dp))
            }
        }
    }
}
