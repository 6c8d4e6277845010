/*
 * Turns saved or live progress into a percent and a time-left text, and draws them in a rounded
 * pill. Both helpers take the progress entity, whether this book is the one playing, and the
 * player's position in milliseconds, and use the live position only when the book is active.
 * ProgressPill takes the computed strings and adds the current chapter and start and finish
 * labels. ButtonLabel draws the play or pause icon with a label inside a button's row.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import live.pageless.mobile.core.TimeFormat
import live.pageless.mobile.data.local.ProgressEntity

/** Where the listener is, in seconds: the live position for the active book, else the saved one. */
private fun listened(p: ProgressEntity, isActive: Boolean, positionMs: Long) =
    if (isActive) positionMs / 1000.0 else p.currentSeconds

/** Percent listened, 0 to 100; a finished book is 100, an unknown length 0. */
fun progressPercent(p: ProgressEntity, isActive: Boolean, positionMs: Long): Int {
    // Finished takes priority over any position, so a finished book reads 100 even if its saved
    // position is earlier.
    if (p.finished) return 100
    // A null, zero or negative duration returns 0, which also avoids dividing by zero.
    val duration = p.durationSeconds?.takeIf { it > 0 } ?: return 0
    // Rounded, then clamped: 900 s of 3600 s gives 25, and a position past the end gives 100.
    return (listened(p, isActive, positionMs) / duration * 100).roundToInt().coerceIn(0, 100)
}

/** "1m 30s left"; null for a finished book or an unknown length. */
fun remainingLabel(p: ProgressEntity, durationSeconds: Double?, isActive: Boolean, positionMs: Long): String? {
    // Uses the passed-in duration rather than p.durationSeconds, so the caller chooses the source
    // of the length.
    if (p.finished || durationSeconds == null) return null
    // With 3600 s total and 3510 s listened, 90 s is left; a position past the end shows zero
    // left, not a negative time.
    return TimeFormat.duration((durationSeconds - listened(p, isActive, positionMs)).coerceAtLeast(0.0)) + " left"
}

/**
 * Draws only what it is given; the percent and remaining text come from the helpers above.
 */
@Composable
fun ProgressPill(
    finished: Boolean,
    percent: Int,
    remainingLabel: String?,
    currentChapterTitle: String?,
    startedAtLabel: String?,
    finishedAtLabel: String?,
    modifier: Modifier,
) {
    Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // Finished replaces the percent and remaining text; a null remainingLabel leaves only
            // the percent, such as "45%".
            Text(if (finished) "Finished" else listOfNotNull("$percent%", remainingLabel).joinToString(" · "))
            // Each of these three lines appears only when its value is not null.
            currentChapterTitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            startedAtLabel?.let { Text("Started $it", style = MaterialTheme.typography.bodySmall) }
            finishedAtLabel?.let { Text("Finished $it", style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** The play button's icon and [label]. */
@Composable
fun RowScope.ButtonLabel(playing: Boolean, label: String) {
    // The icon shows pause while playing and play otherwise; it has no description because the
    // label names the action.
    Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = null)
    // The 8 dp start padding separates the label from the icon.
    Text(label, Modifier.padding(start = 8.dp))
}
