/*
 * Draws the header row of the chapter table, using the same padding and TimingCell width as the
 * ChapterTiming cells.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Column titles over the chapter rows; the flags match the [ChapterTiming] cells below. */
@Composable
internal fun ChapterTableHeader(showStart: Boolean, showDuration: Boolean) {
    // The horizontal padding must match the chapter rows so the columns line up.
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        val style = MaterialTheme.typography.labelMedium
        // Weight 1 lets the chapter title column take all width left after the fixed timing
        // columns.
        Text("Chapter", Modifier.weight(1f), style = style)
        // Each timing title uses the same start padding, TimingCell width and end alignment as its
        // cell below.
        if (showStart) Text("Start", Modifier.padding(start = 8.dp).then(TimingCell), style = style, textAlign = TextAlign.End)
        if (showDuration) Text("Duration", Modifier.padding(start = 8.dp).then(TimingCell), style = style, textAlign = TextAlign.End)
    }
}
