/*
 * Builds a book's metadata column for a lazy list: link rows for each library filter category,
 * then plain rows for duration and publish year. The link data is read from State holders while
 * composing, so new values in filterMetadata or series recompose the column. Every link click goes
 * to onOpenLibraryFilter along with the category of the row that was tapped, which lets the caller
 * open the library filtered by that value.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import live.pageless.mobile.core.TimeFormat
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.ui.library.LibraryFilterCategory

internal class MetadataColumnItem(
    private val onOpenLibraryFilter: (LibraryFilterCategory, String) -> Unit,
    private val entity: BookEntity,
    private val filterMetadata: State<Map<LibraryFilterCategory, List<BookMetadataLink>>>,
    private val series: State<List<BookSeriesRef>>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            Modifier.padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MetadataLinksRow("Authors", filterMetadata.value[LibraryFilterCategory.AUTHORS].orEmpty()) {
                onOpenLibraryFilter(LibraryFilterCategory.AUTHORS, it)
            }
            MetadataLinksRow("Narrators", filterMetadata.value[LibraryFilterCategory.NARRATORS].orEmpty()) {
                onOpenLibraryFilter(LibraryFilterCategory.NARRATORS, it)
            }
            // The series row prefers the dedicated series state. When that list has entries, each
            // one becomes a link whose label comes from seriesLabel with the series name and
            // sequence. When it is empty, the row falls back to the generic SERIES filter links.
            // In both cases a click reports the SERIES category.
            MetadataLinksRow(
                label = "Series",
                items =
                    if (series.value.isNotEmpty()) {
                        series.value.map { BookMetadataLink(it.id, seriesLabel(it.name, it.sequence)) }
                    } else {
                        filterMetadata.value[LibraryFilterCategory.SERIES].orEmpty()
                    },
                onClick = { onOpenLibraryFilter(LibraryFilterCategory.SERIES, it) },
            )
            MetadataLinksRow("Collections", filterMetadata.value[LibraryFilterCategory.COLLECTIONS].orEmpty()) {
                onOpenLibraryFilter(LibraryFilterCategory.COLLECTIONS, it)
            }
            MetadataLinksRow("Playlists", filterMetadata.value[LibraryFilterCategory.PLAYLISTS].orEmpty()) {
                onOpenLibraryFilter(LibraryFilterCategory.PLAYLISTS, it)
            }
            MetadataLinksRow("Genres", filterMetadata.value[LibraryFilterCategory.GENRES].orEmpty()) {
                onOpenLibraryFilter(LibraryFilterCategory.GENRES, it)
            }
            MetadataLinksRow("Publisher", filterMetadata.value[LibraryFilterCategory.PUBLISHERS].orEmpty()) {
                onOpenLibraryFilter(LibraryFilterCategory.PUBLISHERS, it)
            }
            MetadataLinksRow("Language", filterMetadata.value[LibraryFilterCategory.LANGUAGES].orEmpty()) {
                onOpenLibraryFilter(LibraryFilterCategory.LANGUAGES, it)
            }
            // Duration and publish year come from the entity passed at construction rather than
            // from the State holders, so they do not follow updates to those states.
            MetadataRow("Duration", TimeFormat.duration(entity.durationSeconds))
            // Both the full published date and the separate year field go to publishYear, which
            // produces the text shown.
            MetadataRow("Publish year", publishYear(entity.publishedDate, entity.publishedYear))
        }
    }
}
