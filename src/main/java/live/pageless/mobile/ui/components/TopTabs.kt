/*
 * Shows the two top tabs with Polish labels. Selection state lives in the caller: taps only report
 * the tapped tab through `onSelect`.
 */
package live.pageless.mobile.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LibraryBooks
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TopTabs(
    selected: TopTab,
    onSelect: (TopTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tab index comes from the enum ordinal, so the enum order must match the order of the Tab
    // calls below (HOME 0, LIBRARY 1).
    TabRow(selectedTabIndex = selected.ordinal, modifier = modifier) {
        // The icons have no content description, so screen readers announce only the text label.
        Tab(
            selected = selected == TopTab.HOME,
            onClick = { onSelect(TopTab.HOME) },
            text = { Text("Wszystkie") },
            icon = { Icon(Icons.Filled.Inventory2, contentDescription = null) },
        )
        Tab(
            selected = selected == TopTab.LIBRARY,
            onClick = { onSelect(TopTab.LIBRARY) },
            text = { Text("Biblioteka") },
            icon = { Icon(Icons.Filled.LibraryBooks, contentDescription = null) },
        )
    }
}
