package live.pageless.mobile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import live.pageless.mobile.data.local.BookEntity
import live.pageless.mobile.data.repository.BookGroup
import live.pageless.mobile.ui.library.LibraryOpenDrawerButton

/** A detail page's title and its books in the group's order. */
data class DetailUiState(val title: String, val books: List<DetailBook>)

/** The group's books that are cached, in its order, with their sequence where it has them. */
fun BookGroup.detail(books: Map<String, BookEntity>) = DetailUiState(
    name,
    bookIds.mapIndexedNotNull { i, id ->
        books[id]?.let { DetailBook(it.id, it.title, it.author, it.coverUrl, sequences.getOrNull(i)) }
    },
)

/** Covers of the group's first four cached books, for its tile. */
fun BookGroup.coverUrls(books: Map<String, BookEntity>) = bookIds.mapNotNull { books[it]?.coverUrl }.take(4)

/** A drawer page listing groups (series, collections, playlists), pulled down to refresh. */
@Composable
fun BrowseScaffold(
    title: String,
    onOpenDrawer: () -> Unit,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { LibraryOpenDrawerButton(onOpenDrawer) },
                actions = { ConnectionStatusIcon(Modifier.padding(end = 16.dp)) },
            )
        },
    ) { padding ->
        PullToRefreshBox(refreshing, onRefresh, Modifier.padding(padding).fillMaxSize(), content = content)
    }
}

/** A group's page: its books in order; a tap opens the book. */
@Composable
fun DetailBooksScreen(detail: DetailUiState?, onBack: () -> Unit, onOpenBook: (String) -> Unit) {
    Scaffold(topBar = { SubpageTopBar(detail?.title.orEmpty(), onBack) }) { padding ->
        LazyColumn(contentPadding = padding) {
            items(detail?.books.orEmpty(), key = { it.id }) { book ->
                ListItem(
                    headlineContent = { Text(book.title) },
                    overlineContent = book.sequence?.let { { Text("Book $it") } },
                    supportingContent = book.author?.let { { Text(it) } },
                    leadingContent = { AsyncImage(book.coverUrl, null, Modifier.size(56.dp)) },
                    modifier = Modifier.clickable { onOpenBook(book.id) },
                )
            }
        }
    }
}
