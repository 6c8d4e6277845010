/*
 * Holds the library tab's building blocks: the search field, the toolbar of filter, sort and
 * active-filter chips, the search results panel, and small text and grid helpers. Each takes its
 * state and callbacks from the caller and keeps no state of its own beyond the field's focus flag.
 * closeSearch works with the field: clearing focus turns the focus flag off, which in turn
 * disables the back handler and swaps the arrow back for a search icon.
 */
package live.pageless.mobile.ui.library

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import live.pageless.mobile.data.repository.ShelfBook

/** Hides the keyboard, drops the field's focus and collapses the search results. */
internal fun closeSearch(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    searchExpanded: MutableState<Boolean>,
) {
    keyboardController?.hide()
    // Clearing focus fires the field's onFocusChanged, which is what turns its back handler off. A
    // null keyboard controller only skips the line above.
    focusManager.clearFocus()
    searchExpanded.value = false
}

/** While the field has focus, its leading arrow and the back key close the search. */
@Composable
internal fun LibrarySearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    onDismissTyping: () -> Unit,
    onClose: () -> Unit,
) {
    // Set from onFocusChanged below, and it drives both the back handler and the leading icon.
    var focused by remember { mutableStateOf(false) }
    // The handler is enabled only while the field has focus, so with the field unfocused the back
    // key goes to the usual back handling instead of closing the search.
    BackHandler(enabled = focused, onBack = onClose)
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        placeholder = { Text("Search books, authors, series…") },
        leadingIcon = {
            if (focused) {
                // The arrow replaces the search icon only while the field has focus, and it calls
                // the same onClose as the back key.
                IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Close search") }
            } else {
                Icon(Icons.Filled.Search, null)
            }
        },
        trailingIcon = {
            if (query.isNotEmpty()) IconButton(onClick = onClear) { Icon(Icons.Filled.Close, "Clear search") }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(); onDismissTyping() }),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).onFocusChanged { focused = it.isFocused },
    )
}

/** The filter and sort buttons, then one chip per active filter; a chip's cross removes it. */
@Composable
internal fun FilterToolbar(
    state: LibraryUiState,
    onOpenFilters: () -> Unit,
    onOpenSort: () -> Unit,
    onChipClick: (LibraryFilterCategory) -> Unit,
    onRemoveFilter: (LibraryFilterCategory, String) -> Unit,
) {
    // The row scrolls sideways, so any number of filter chips fits on one line.
    Row(
        Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AssistChip(onClick = onOpenFilters, label = { Text("Filters") }, leadingIcon = { Icon(Icons.Filled.FilterList, null) })
        AssistChip(
            onClick = onOpenSort,
            label = { Text("Sort: ${state.sort.label}") },
            leadingIcon = { Icon(Icons.AutoMirrored.Filled.Sort, null) },
        )
        // There is one chip per pair of category and value, so two author filters give two chips.
        // Tapping a chip's body passes only its category, while the cross has its own click
        // handler that removes just that value.
        state.filters.forEach { (category, option) ->
            InputChip(
                selected = true,
                onClick = { onChipClick(category) },
                label = { Text(option.label) },
                trailingIcon = {
                    Icon(
                        Icons.Filled.Close,
                        "Remove ${option.label}",
                        Modifier.size(18.dp).clickable { onRemoveFilter(category, option.id) },
                    )
                },
            )
        }
    }
}

@Composable
internal fun CenterText(text: String) {
    // Fills the available space and centres the text both ways, keeping 24 dp from the edges.
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center)
    }
}

@Composable
internal fun LazyGridItemScope.LibraryBookItem(book: ShelfBook, onOpenBook: (String) -> Unit) {
    // bookGridItem builds item content from a list and an index, so the single book is wrapped in
    // a one-element list and drawn at index 0 in this item scope, the same way as a grid cell.
    bookGridItem(listOf(book), onOpenBook)(this, 0)
}

@Composable
internal fun SearchGroupHeader(label: String, count: Int) {
    // Shows the label with its count in brackets, for example Authors (12).
    Text(
        "$label ($count)",
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
    )
}

/** The first matching books, then one group per category with matching values. */
@Composable
internal fun LibrarySearchResults(
    state: LibraryUiState,
    modifier: Modifier,
    onOpenBook: (String) -> Unit,
    onSelectFacet: (LibraryFilterCategory, String) -> Unit,
) {
    // The panel floats above the content with tonal elevation and a shadow, and the caller
    // positions it through modifier.
    Surface(modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, tonalElevation = 3.dp, shadowElevation = 6.dp) {
        // The panel is at most 560 dp tall, and longer results scroll inside it.
        LazyColumn(Modifier.heightIn(max = 560.dp)) {
            item(key = "books") { SearchBooksHeaderItem(state)(this) }
            // searchBooks holds only the first matches, at most five as LibraryViewModel sets
            // them, not every matching book.
            val books = state.searchBooks
            // Books and values share one list, so their keys carry what they belong to.
            val bookKey = ItemKeyAt({ (it as ShelfBook).id }, books)
            items(books.size, key = { "book/${bookKey(it)}" }, contentType = ItemContentTypeAt(NullContentType, books)) { index ->
                val book = books[index]
                ListItem(
                    headlineContent = { Text(book.title) },
                    supportingContent = book.author?.let { { Text(it) } },
                    modifier = Modifier.clickable(onClick = OpenBookClick(onOpenBook, book)),
                )
            }
            // Groups arrive in category order, and only for categories with a match. Each header
            // is keyed by its category and each value by its category and id, for example
            // AUTHORS/<id>. Because of this, one id under two categories stays two separate items.
            state.searchFacets.forEach { group ->
                item(key = group.category) { SearchFacetGroupItem(group)(this) }
                val optionKey = ItemKeyAt({ (it as LibraryFilterOption).id }, group.options)
                items(
                    group.options.size,
                    key = { "${group.category}/${optionKey(it)}" },
                    contentType = ItemContentTypeAt(NullContentType, group.options),
                ) { index ->
                    val option = group.options[index]
                    // A tap hands onSelectFacet, the group and the option to SelectFacetOption.
                    // The trailing number is how many books carry the value.
                    ListItem(
                        headlineContent = { Text(option.label) },
                        trailingContent = { Text("${option.count}") },
                        modifier = Modifier.clickable(onClick = SelectFacetOption(onSelectFacet, group, option)),
                    )
                }
            }
        }
    }
}
