/*
 * Clickable section header for the chapter list. Tapping anywhere on the row flips the shared
 * chaptersExpanded state, and the title shows the current chapter count. Both states are read
 * during composition, so a toggle or a new chapter list redraws the header. The icon and its
 * accessibility label switch together between expand and collapse.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import live.pageless.mobile.data.local.ChapterEntity

internal class ChaptersHeaderItem(
    private val chaptersExpanded: MutableState<Boolean>,
    private val chapters: State<List<ChapterEntity>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { chaptersExpanded.value = !chaptersExpanded.value }
                .padding(top = 16.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is the size of the whole list, so 12 chapters shows Chapters (12) whether
            // or not the list is expanded.
            Text("Chapters (${chapters.value.size})", style = MaterialTheme.typography.titleMedium)
            Icon(
                if (chaptersExpanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = if (chaptersExpanded.value) "Collapse chapters" else "Expand chapters",
            )
        }
    }
}
