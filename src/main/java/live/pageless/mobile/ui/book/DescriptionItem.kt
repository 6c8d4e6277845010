/*
 * Shows a book's HTML description as a lazy-list item by passing the stored markup to
 * DescriptionText, with eight dp of top padding.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DescriptionItem(
    private val html: String,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DescriptionText(html = html, modifier = Modifier.padding(top = 8.dp))
    }
}
