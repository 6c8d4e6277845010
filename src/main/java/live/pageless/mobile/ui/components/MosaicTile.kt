/*
 * Draws a group of books as a card: a square mosaic of covers over the group's name and a subtitle
 * line, with the whole card one tap target.
 */
package live.pageless.mobile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A named group of books: up to four covers in a square, then its name and [subtitle]. */
@Composable
fun MosaicTile(name: String, subtitle: String, coverUrls: List<String>, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        // The square keeps its surfaceVariant background, so a group with no covers shows an empty
        // square.
        Column(Modifier.fillMaxWidth().aspectRatio(1f).background(MaterialTheme.colorScheme.surfaceVariant)) {
            // Covers go two to a row, and the rows split the height equally. Four covers make a
            // 2×2 grid. Three make two halves, and the lower half is a single image at full width.
            // One cover fills the whole square. Covers past the fourth are dropped.
            coverUrls.take(4).chunked(2).forEach { row ->
                Row(Modifier.weight(1f)) {
                    // Each image takes an equal share of its row's width, so a lone image spans
                    // the full row.
                    row.forEach { url ->
                        AsyncImage(url, null, Modifier.weight(1f).fillMaxHeight(), contentScale = ContentScale.Crop)
                    }
                }
            }
        }
        Column(Modifier.padding(8.dp)) {
            // The name may wrap to two lines, while the subtitle has no line cap.
            Text(name, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}
