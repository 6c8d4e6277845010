/*
 * Book detail screen built as one LazyColumn from BookDetailViewModel's flows. Every flow is
 * collected with the lifecycle at the top. Whether this book is the player's and which chapter is
 * current are worked out once per recomposition and passed into the row builders. The add-bookmark
 * and bookmark-preview dialogs sit outside the list, driven by two local states.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.ui.components.SubpageTopBar
import live.pageless.mobile.ui.library.LibraryFilterCategory
import live.pageless.mobile.ui.player.BookmarkPreviewDialog

/** A book's page: cover, metadata links, play, progress, description, chapters, bookmarks, history. */
@Composable
fun BookDetailScreen(
    onBack: () -> Unit,
    onOpenHistory: () -> Unit,
    onOpenCategory: (LibraryFilterCategory, String) -> Unit,
    viewModel: BookDetailViewModel = hiltViewModel(),
) {
    // Kept as State objects rather than read values, so the row builders read them themselves.
    val bookState = viewModel.book.collectAsStateWithLifecycle()
    val chapters = viewModel.chapters.collectAsStateWithLifecycle()
    val bookmarks = viewModel.bookmarks.collectAsStateWithLifecycle()
    val progress = viewModel.progress.collectAsStateWithLifecycle()
    val playerState = viewModel.playerState.collectAsStateWithLifecycle()
    val playerSettings = viewModel.playerSettings.collectAsStateWithLifecycle()
    val filterMetadata = viewModel.filterMetadata.collectAsStateWithLifecycle()
    val series = viewModel.series.collectAsStateWithLifecycle()
    val downloadStatus = viewModel.downloadStatus.collectAsStateWithLifecycle()
    // Readers of dateFormat recompose only when the format changes, not on every other settings
    // change.
    val dateFormat = remember { derivedStateOf { playerSettings.value.dateFormat } }
    // Expansion survives configuration changes, while the dialog flags below use plain remember
    // and reset.
    val chaptersExpanded = rememberSaveable { mutableStateOf(true) }
    val bookmarksExpanded = rememberSaveable { mutableStateOf(true) }
    val showAddBookmark = remember { mutableStateOf(false) }
    val selectedBookmark = remember { mutableStateOf<BookmarkEntity?>(null) }
    val book = bookState.value
    // Both values come from the latest player state, so they follow each published position.
    val isActive = viewModel.isActive(playerState.value)
    val currentChapterIndex = viewModel.currentChapterIndex(playerState.value, progress.value, chapters.value)

    Scaffold(topBar = { SubpageTopBar(book?.title.orEmpty(), onBack) }) { padding ->
        if (book == null) return@Scaffold
        LazyColumn(contentPadding = PaddingValues(16.dp), modifier = Modifier.padding(padding)) {
            item {
                AsyncImage(book.coverUrl, null, Modifier.size(160.dp))
                Text(book.title, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(top = 8.dp))
            }
            // Each row helper is called with its inputs, and the function it returns is run with
            // this item scope.
            item { MetadataColumnItem(onOpenCategory, book, filterMetadata, series)(this) }
            item { PlayButtonContent(isActive, viewModel, playerState, progress)(this) }
            item { DownloadControlContent(viewModel, downloadStatus)(this) }
            // Shown only when the book has a progress row.
            progress.value?.let {
                item { ProgressPillContent(it, isActive, book, currentChapterIndex, playerState, chapters, dateFormat)(this) }
            }
            book.description?.let { item { DescriptionItem(it)(this) } }
            item { ChaptersHeaderItem(chaptersExpanded, chapters)(this) }
            if (chaptersExpanded.value) {
                item { ChapterTableHeaderItem(playerSettings)(this) }
                val items = chapters.value
                // Lazy keys must be unique within the list, so each chapter id can appear only
                // once here.
                items(items.size, ChapterItemKey({ _, ch -> ch.id }, items), ChapterItemContentType(items)) { i ->
                    ChapterItemContent(items, currentChapterIndex, isActive, viewModel, playerSettings)(this, i)
                }
            }
            item { BookmarksHeader(bookmarksExpanded, bookmarks, showAddBookmark) }
            if (bookmarksExpanded.value) {
                // Each group adds a title row and then its bookmarks, keyed by bookmark id.
                bookmarkGroups(chapters.value, bookmarks.value).forEach { group ->
                    item { ChapterTitleItem(group) }
                    val items = group.bookmarks
                    items(
                        items.size,
                        BookDetailItemKey({ it.id }, items),
                        BookDetailItemContentType(BookDetailDefaultContentType, items),
                    ) { i -> BookDetailItemContent(items, selectedBookmark, viewModel)(this, i) }
                }
            }
            item { TextButton(onClick = onOpenHistory) { Text("Listening history") } }
        }
    }
    // The dialog passes the typed note to addBookmark and then closes itself.
    if (showAddBookmark.value) AddBookmarkDialog(onDismiss = { showAddBookmark.value = false }, onSave = viewModel::addBookmark)
    // The preview needs the book's audio URL, so it is skipped while the book isn't loaded.
    selectedBookmark.value?.let { bm ->
        book?.let { BookmarkPreviewDialog(bm, it.audioUrl, onDismiss = { selectedBookmark.value = null }) }
    }
}

/** Asks for the note of a bookmark at the current position. */
@Composable
private fun AddBookmarkDialog(onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // The state lives with the dialog, so the note starts empty each time the dialog opens.
    var note by remember { mutableStateOf("") }
    // Save passes the note even when it is empty, then closes the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add bookmark") },
        text = { OutlinedTextField(note, { note = it }, label = { Text("Note") }, modifier = Modifier.fillMaxWidth()) },
        confirmButton = { TextButton(onClick = { onSave(note); onDismiss() }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
