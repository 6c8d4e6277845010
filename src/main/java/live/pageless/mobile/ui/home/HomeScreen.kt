/*
 * Shows the home tab: a top bar holding the drawer button, connection icon and tab row, above a
 * pull-to-refresh area driven by the view model's single state. When there are books, it lays out
 * three shelves in one adaptive grid. When there are none, a centred message tells loading,
 * failure and an empty library apart. The private shelf helper adds a full-width title and the
 * shelf's books to the grid, or nothing for an empty shelf.
 */
package live.pageless.mobile.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.data.repository.ShelfBook
import live.pageless.mobile.ui.components.ConnectionStatusIcon
import live.pageless.mobile.ui.components.TopTab
import live.pageless.mobile.ui.components.TopTabs
import live.pageless.mobile.ui.library.LibraryOpenDrawerButton
import live.pageless.mobile.ui.library.bookGridItem

/** The home tab: the books the user is part-way through, those on the device, then every book. */
@Composable
fun HomeScreen(
    onBookClick: (String) -> Unit,
    onMenuClick: () -> Unit,
    onTabSelected: (TopTab) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, and the delegate recomposes the
    // screen on each new state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text("Pageless") },
                    navigationIcon = { LibraryOpenDrawerButton(onMenuClick) },
                    actions = { ConnectionStatusIcon(Modifier.padding(end = 16.dp)) },
                )
                // The tab row sits under the app bar inside the same top bar slot, with HOME
                // marked as selected.
                TopTabs(selected = TopTab.HOME, onSelect = onTabSelected)
            }
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = state.refreshing,
            onRefresh = viewModel::refresh,
            modifier = Modifier.padding(padding).fillMaxSize(),
        ) {
            when {
                // Only the full book list decides this branch, so the continue and downloaded
                // shelves are never shown while books is empty.
                state.books.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        when {
                            // Refreshing is checked before error, so a retry shows the loading
                            // text even while an old error is stored. The view model's first state
                            // has refreshing set to true, so the first frame says loading rather
                            // than no books.
                            state.refreshing -> "Loading your books…"
                            // The error text goes on a second line under the fixed sentence.
                            state.error != null -> "Couldn't reach the server.\n${state.error}"
                            else -> "No books yet."
                        }
                    )
                }
                else -> LazyVerticalGrid(
                    columns = GridCells.Adaptive(150.dp),
                    contentPadding = PaddingValues(16.dp),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The order of these calls is the order on screen, and an empty shelf adds
                    // nothing, not even its title.
                    shelf("Continue listening", state.continueListening, onBookClick)
                    shelf("Downloaded", state.downloaded, onBookClick)
                    shelf("All books", state.books, onBookClick)
                }
            }
        }
    }
}

/**
 * Adds one shelf to the grid: a header row, then one cell per book, with each cell built by
 * bookGridItem from the book's index.
 */
private fun LazyGridScope.shelf(
    title: String,
    books: List<ShelfBook>,
    onBookClick: (String) -> Unit,
) {
    if (books.isEmpty()) return
    // The shelf title doubles as the header's key, and maxLineSpan stretches the header across
    // every column of the adaptive grid.
    item(key = title, span = { GridItemSpan(maxLineSpan) }) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
    }
    // A book can sit on several shelves at once, so its key is prefixed with the shelf title to
    // keep keys unique in the grid, for example Downloaded/<id> and All books/<id>.
    items(books.size, key = { "$title/${books[it].id}" }, itemContent = bookGridItem(books, onBookClick))
}
