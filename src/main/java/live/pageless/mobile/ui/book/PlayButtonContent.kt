/*
 * Draws the full-width play button as a lazy-list item. Its label depends on whether this book is
 * the active one, whether the player is playing and any saved progress. Every click goes to the
 * view model's togglePlay.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.pageless.mobile.data.local.ProgressEntity
import live.pageless.mobile.playback.PlayerState

internal class PlayButtonContent(
    private val isActive: Boolean,
    private val viewModel: BookDetailViewModel,
    private val playerState: State<PlayerState>,
    private val progressState: State<ProgressEntity?>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Player state only counts for the active book, so another book playing never makes this
        // button say Pause.
        val playing = isActive && playerState.value.isPlaying
        val label = when {
            playing -> "Pause"
            // Resume needs an inactive book with a saved position above zero. No progress record
            // counts as 0.0, and an active but paused book falls through to Play.
            !isActive && (progressState.value?.currentSeconds ?: 0.0) > 0.0 -> "Resume"
            else -> "Play"
        }
        Button(
            onClick = viewModel::togglePlay,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        ) {
            ButtonLabel(playing, label)
        }
    }
}
