package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import live.pageless.mobile.core.TimeFormat

/** Width of a timing column, shared by the header and the rows so they line up. */
internal val TimingCell = Modifier.width(72.dp)

/** A chapter row's start and duration cells (in the row it is called from). */
@Composable
internal fun ChapterTiming(startSeconds: Double, endSeconds: Double, isCurrent: Boolean, showStart: Boolean, showDuration: Boolean) {
    val color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    val style = MaterialTheme.typography.bodySmall
    if (showStart) {
        Text(TimeFormat.clock(startSeconds), Modifier.padding(start = 8.dp).then(TimingCell), color, style = style, textAlign = TextAlign.End)
    }
    if (showDuration) {
        Text(TimeFormat.duration(endSeconds - startSeconds), Modifier.padding(start = 8.dp).then(TimingCell), color, style = style, textAlign = TextAlign.End)
    }
}
