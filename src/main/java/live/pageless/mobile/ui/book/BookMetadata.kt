package live.pageless.mobile.ui.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

/** A value of the book that the library can be filtered by: [id] is what the filter takes. */
data class BookMetadataLink(val id: String, val label: String)

/** A series the book is in, and where ([sequence], as the server writes it). */
data class BookSeriesRef(val id: String, val name: String, val sequence: String?)

fun seriesLabel(name: String, sequence: String?): String = if (sequence.isNullOrBlank()) name else "$name #$sequence"

/** The year from publishedYear, else from the start of publishedDate; "—" when neither says. */
fun publishYear(publishedDate: String?, publishedYear: String?): String =
    publishedYear?.takeIf { it.isNotBlank() } ?: publishedDate?.take(4)?.takeIf { it.length == 4 } ?: "—"

/** A labelled row of values that each open the library filtered by them; nothing when empty. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MetadataLinksRow(label: String, items: List<BookMetadataLink>, onClick: (String) -> Unit) {
    if (items.isEmpty()) return
    Row(Modifier.padding(vertical = 4.dp)) {
        MetadataLabel(label)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items.forEach { link ->
                Text(
                    link.label,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.clickable { onClick(link.id) },
                )
            }
        }
    }
}

@Composable
fun MetadataRow(label: String, value: String) {
    Row(Modifier.padding(vertical = 4.dp)) {
        MetadataLabel(label)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun MetadataLabel(label: String) {
    Text(
        label,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = Modifier.width(110.dp),
    )
}

/** The book's description, written in HTML by the server. */
@Composable
fun DescriptionText(html: String, modifier: Modifier) {
    Text(AnnotatedString.fromHtml(html), modifier = modifier, style = MaterialTheme.typography.bodyMedium)
}
