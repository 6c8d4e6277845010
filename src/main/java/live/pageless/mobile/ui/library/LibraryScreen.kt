/*
 * Lays out the library tab and its two bottom sheets. The screen keeps its view-only flags in
 * remember: whether search is open, which sheet shows, and the filter sheet's category. It hands
 * these flags and the view model to LibraryScreenContent. Every change to search, filters or sort
 * goes to the view model, and its state flows back in. The filter sheet lists one category's
 * values with checkboxes, and the sort sheet lists every sort with a radio button.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.ui.components.ConnectionStatusIcon
import live.pageless.mobile.ui.components.TopTab
import live.pageless.mobile.ui.components.TopTabs

/** The library tab: search, filters and sort over every book of the user's libraries. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
    onOpenBook: (String) -> Unit,
    onOpenDrawer: () -> Unit,
    onSwitchTab: (TopTab) -> Unit,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    // Handed on as a State rather than a value, and the sheets below read its current value each
    // time they draw.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // These flags live only in composition: remember keeps them across recomposition, and they
    // start over if the screen leaves composition.
    val searchExpanded = remember { mutableStateOf(false) }
    val showFilters = remember { mutableStateOf(false) }
    val showSort = remember { mutableStateOf(false) }
    // Kept outside the sheet, so reopening the filter sheet returns to the last category viewed.
    // It starts at AUTHORS.
    val category = remember { mutableStateOf(LibraryFilterCategory.AUTHORS) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text("Library") },
                    navigationIcon = { LibraryOpenDrawerButton(onOpenDrawer) },
                    actions = { ConnectionStatusIcon(Modifier.padding(end = 16.dp)) },
                )
                TopTabs(selected = TopTab.LIBRARY, onSelect = onSwitchTab)
            }
        },
    ) { padding ->
        LibraryScreenContent(
            viewModel, focusManager, keyboardController, onOpenBook, state, searchExpanded, showFilters, showSort, category,
        )(padding)
    }
    // The sheet exists only while showFilters is true, and dismissing it sets the flag back to
    // false.
    if (showFilters.value) LibraryFilterSheet(viewModel, state.value, category) { showFilters.value = false }
    if (showSort.value) {
        ModalBottomSheet(onDismissRequest = { showSort.value = false }) {
            // Lists every LibrarySort in declaration order and marks the one in the current state.
            // The radio button has no click handler of its own, so the whole row is the tap
            // target, and choosing a sort also closes the sheet.
            LibrarySort.entries.forEach { sort ->
                ListItem(
                    headlineContent = { Text(sort.label) },
                    leadingContent = { RadioButton(selected = sort == state.value.sort, onClick = null) },
                    modifier = Modifier.clickable {
                        viewModel.sortBy(sort)
                        showSort.value = false
                    },
                )
            }
        }
    }
}

/** The values of one category, ticked when filtered by; the chips on top switch the category. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LibraryFilterSheet(
    viewModel: LibraryViewModel,
    state: LibraryUiState,
    category: MutableState<LibraryFilterCategory>,
    onDismiss: () -> Unit,
) {
    val clearFilter = clearFilterReference(viewModel)
    val current = category.value
    // Values come from state.facets, already sorted by label, and a category with no books gives
    // an empty list.
    val options = state.facets[current].orEmpty()
    // Holds the ids already filtered under this category, used for the ticks and to enable the
    // clear button.
    val selected = state.filters.filter { it.first == current }.map { it.second.id }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            LibraryFilterCategory.entries.forEach {
                // A chip only switches which category is shown and changes no filter.
                FilterChip(selected = it == current, onClick = { category.value = it }, label = { Text(it.label) })
            }
        }
        // The button is disabled when the category has no active filter. Otherwise it clears all
        // of the category's values at once.
        TextButton({ clearFilter(current) }, Modifier.padding(horizontal = 8.dp), enabled = selected.isNotEmpty()) {
            Text("Clear ${current.label.lowercase()}")
        }
        // The message appears above the empty list rather than in place of it.
        if (options.isEmpty()) Text("No ${current.label.lowercase()} in this library.", Modifier.padding(24.dp))
        // Keys carry the category, for example SERIES/<id>, so switching category gives every row
        // a new key.
        val optionKey = itemKeyLookup({ (it as LibraryFilterOption).id }, options)
        LazyColumn {
            items(
                options.size,
                key = { "$current/${optionKey(it)}" },
                contentType = itemContentTypeLookup(defaultContentType(), options),
            ) { index ->
                val option = options[index]
                // on is worked out for each row from selected, so a tap toggles: a ticked row
                // removes its value and any other row adds it.
                val on = option.id in selected
                ListItem(
                    headlineContent = { Text(option.label) },
                    leadingContent = { Checkbox(checked = on, onCheckedChange = null) },
                    trailingContent = { Text("${option.count}") },
                    modifier = Modifier.clickable {
                        if (on) viewModel.removeFilter(current, option.id) else viewModel.addFilter(current, option.id)
                    },
                )
            }
        }
    }
}
