/*
 * Draws one book as a card in a grid. The card has a square cropped cover, a title of up to two
 * lines, an optional one-line author, then a status line. The whole card is a single tap target
 * that calls onClick.
 */
package live.pageless.mobile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A book in a grid: cover, title, author, and a progress bar or "Finished". */
@Composable
fun BookCard(
    title: String,
    author: String?,
    coverUrl: String?,
    finished: Boolean,
    progressFraction: Float?,
    onClick: () -> Unit,
) {
    Card(onClick = onClick, modifier = Modifier.padding(4.dp).fillMaxWidth()) {
        // With a null contentDescription, screen readers skip the cover and the title names the
        // card. The surfaceVariant background fills the square wherever no image is painted, as
        // when coverUrl is null.
        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(MaterialTheme.colorScheme.surfaceVariant),
        )
        Column(Modifier.padding(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            author?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            when {
                // finished is checked first, so a finished book shows the label even if it has a
                // progress value. When finished is false and progressFraction is null, nothing is
                // drawn on this line.
                finished -> Text("Finished", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                // The fraction is read as the share of the bar from 0 to 1, so 0.25 fills a
                // quarter of it.
                progressFraction != null -> LinearProgressIndicator(
                    progress = { progressFraction },
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                )
            }
        }
    }
}
