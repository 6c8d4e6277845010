/*
 * Builds the library screen body: a search field, a filter and sort toolbar, and below them either
 * a status message or a grid of books. Each composition reads the current LibraryUiState from
 * state. User actions go either to viewModel (query edits, clearing, filter removal) or to the
 * caller-supplied flags searchExpanded, showFilters, showSort and category. Book taps are handed
 * on through onOpenBook.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

/**
 * Takes State and MutableState holders rather than plain values, so reading .value inside invoke
 * subscribes the composition to their changes.
 */
internal class LibraryBoxContent(
    private val viewModel: LibraryViewModel,
    private val state: State<LibraryUiState>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val searchExpanded: MutableState<Boolean>,
    private val showFilters: MutableState<Boolean>,
    private val showSort: MutableState<Boolean>,
    private val category: MutableState<LibraryFilterCategory>,
    private val onOpenBook: (String) -> Unit,
) {
    /**
     * The operator lets callers use an instance like a composable function.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The fixed-height search field and toolbar come first, and the body Box below
                // them takes the remaining height through weight(1f).
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // ── Search field ──────────────────────────────────────────
                    LibrarySearchField(
                        query = state.value.searchQuery,
                        onQueryChange = { q ->
                            viewModel.updateSearchQuery(q)
                            searchExpanded.value = LibrarySearchEngine.ready(q)
                        },
                        onSearch = {
                            if (LibrarySearchEngine.ready(state.value.searchQuery)) {
                                // Unlike onQueryChange, this only expands and never collapses, so
                                // submitting a query that is not ready leaves searchExpanded
                                // unchanged.
                                searchExpanded.value = true
                            }
                        },
                        onClear = {
                            viewModel.clearSearch()
                            searchExpanded.value = false
                        },
                        onDismissTyping = { keyboardController?.hide() },
                        onClose = {
                            closeSearch(
                                focusManager,
                                keyboardController,
                                searchExpanded,
                            )
                        },
                    )

                    // ── Filter / sort toolbar ─────────────────────────────────
                    FilterToolbar(
                        state = state.value,
                        onOpenFilters = { showFilters.value = true },
                        onOpenSort = { showSort.value = true },
                        onChipClick = { cat ->
                            category.value = cat
                            showFilters.value = true
                        },
                        onRemoveFilter = viewModel::removeFilter,
                    )

                    // ── Body ──────────────────────────────────────────────────
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Branch order matters, because the first three branches all require
                        // totalBookCount == 0. With zero books, refreshing true and a non-null
                        // error, the loading text wins over the error.
                        when {
                            state.value.totalBookCount == 0 && state.value.refreshing -> {
                                CenterText("Loading your library…")
                            }
                            // The error is converted with its string form and shown on a second
                            // line under the fixed message.
                            state.value.totalBookCount == 0 && state.value.error != null -> {
                                CenterText("Couldn't reach the server.\n${state.value.error}")
                            }
                            // This branch is reached only when there are no books, no refresh is
                            // running and there is no error.
                            state.value.totalBookCount == 0 -> {
                                CenterText("No books yet.")
                            }
                            // This branch is reached only when totalBookCount is not zero, so an
                            // empty list here means the search and filters hid every book.
                            state.value.books.isEmpty() -> {
                                CenterText("No books match the current search and filters.")
                            }
                            else -> {
                                // Adaptive(150.dp) fits as many columns as possible, each at least
                                // 150dp wide. A 328dp content width with 16dp spacing gives
                                // (328+16)/(150+16) = 2 columns.
                                LazyVerticalGrid(
                                    columns = GridCells.Adaptive(150.dp),
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    // Reading the list once lets the key lambda and the item
                                    // content index the same list instance.
                                    val books = state.value.books
                                    // Keying by book id keeps each item's identity across reorders
                                    // and filtering. Compose lazy grids reject duplicate keys, so
                                    // ids must be unique within books.
                                    items(
                                        count = books.size,
                                        key = { index -> books[index].id },
                                    ) { index ->
                                        LibraryBookItem(
                                            book = books[index],
                                            onOpenBook = onOpenBook,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}
