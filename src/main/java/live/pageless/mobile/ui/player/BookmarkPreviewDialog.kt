package live.pageless.mobile.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.core.TimeFormat
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.ui.book.BookmarkPreviewViewModel

/** Plays the book from [bookmark] in a small player of its own; it stops when the dialog goes. */
@Composable
fun BookmarkPreviewDialog(
    bookmark: BookmarkEntity,
    audioUrl: String,
    onDismiss: () -> Unit,
    viewModel: BookmarkPreviewViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    DisposableEffect(bookmark.id) {
        viewModel.start(bookmark, audioUrl)
        BookmarkPreviewDisposer(viewModel)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("${bookmark.note ?: "Bookmark"} · ${TimeFormat.clock(bookmark.positionSeconds)}") },
        text = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = viewModel::jumpBackward) { BookmarkJumpBackwardIcon(state)() }
                IconButton(onClick = BookmarkPlayPauseAction(viewModel)) { BookmarkPlayPauseIcon(state)() }
                IconButton(onClick = viewModel::jumpForward) { BookmarkJumpForwardIcon(state)() }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}
