/*
 * Draws the redo icon for jumping the bookmark preview forward, labelled with the preview state's
 * jump length.
 */
package live.pageless.mobile.ui.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import live.pageless.mobile.ui.book.BookmarkPreviewState

internal class BookmarkJumpForwardIcon(
    private val previewState: State<BookmarkPreviewState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Redo,
            contentDescription = "Jump preview forward " +
                previewState.value.jumpForwardSeconds + "s",
        )
    }
}
