package live.pageless.mobile.ui.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The player's content that depends on nothing: each object holds it once as [content], and its
// invoke is the composer and change-flag form that NowPlayingSingletons calls.

/**
 * A composable lambda is compiled to a function taking the composer and the change flags. Its
 * object implements every arity, and Kotlin's `as` on a function type accepts only the first one
 * it finds (2), so the lambdas with a parameter are cast here, unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.composableCast(): T = this as T

internal abstract class NowPlayingContent(val content: @Composable () -> Unit) {
    fun invoke(composer: Composer?, changed: Int) = content.composableCast<(Composer, Int) -> Unit>()(composer!!, changed)
}

internal abstract class NowPlayingScopedContent<T>(val content: @Composable T.() -> Unit) {
    fun invoke(receiver: T, composer: Composer?, changed: Int) =
        content.composableCast<(T, Composer, Int) -> Unit>()(receiver, composer!!, changed)
}

// Top bar: back button icon and title.
internal object NowPlayingBackIcon : NowPlayingContent({ Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") })

internal object NowPlayingTitle : NowPlayingContent({ Text("Now playing") })

// Shown while no book is loaded.
internal object NothingPlayingText : NowPlayingContent({ Text("Nothing is playing") })

// Track of the seek slider.
internal object SeekSliderTrack : NowPlayingScopedContent<SliderState>({ SliderDefaults.Track(sliderState = this) })

// Transport: chapter skips, jumps (lengths from the player settings) and play/pause.
internal object PreviousChapterIcon : NowPlayingContent({ Icon(Icons.Default.SkipPrevious, contentDescription = "Previous chapter") })

internal object NextChapterIcon : NowPlayingContent({ Icon(Icons.Default.SkipNext, contentDescription = "Next chapter") })

internal object JumpBackwardIcon : NowPlayingScopedContent<RowScope>({ Icon(Icons.Default.FastRewind, contentDescription = "Jump backward") })

internal object PlayIcon : NowPlayingScopedContent<RowScope>({ Icon(Icons.Default.PlayArrow, contentDescription = "Play") })

internal object PauseIcon : NowPlayingScopedContent<RowScope>({ Icon(Icons.Default.Pause, contentDescription = "Pause") })

internal object JumpForwardIcon : NowPlayingScopedContent<RowScope>({ Icon(Icons.Default.FastForward, contentDescription = "Jump forward") })

// Shown in the bookmarks sheet when the book has none.
internal object NoBookmarksText : NowPlayingContent({ Text("No bookmarks yet.") })
