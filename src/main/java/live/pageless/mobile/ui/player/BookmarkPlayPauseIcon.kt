/*
 * Shows the bookmark preview's play/pause icon. Its image and description are both chosen from the
 * preview state's isPlaying flag.
 */
package live.pageless.mobile.ui.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import live.pageless.mobile.ui.book.BookmarkPreviewState

internal class BookmarkPlayPauseIcon(
    private val previewState: State<BookmarkPreviewState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isPlaying is read separately for the image and for the description, and both reads
        // happen during composition, so the icon redraws when the flag changes.
        Icon(
            imageVector = if (
                previewState.value.isPlaying
            ) {
                // While the preview is playing, the icon shows Pause, the opposite of the current
                // state. Otherwise it shows PlayArrow.
                Icons.Default.Pause
            } else {
                Icons.Default.PlayArrow
            },
            contentDescription = if (
                previewState.value.isPlaying
            ) {
                "Pause preview"
            } else {
                "Play preview"
            },
        )
    }
}
