package live.pageless.mobile.ui.book

import androidx.compose.runtime.MutableState
import live.pageless.mobile.data.local.BookmarkEntity

// Marks the given bookmark as the selected one.
internal fun selectBookmarkAction(
    bm: BookmarkEntity,
    selectedBookmark: MutableState<BookmarkEntity?>
): () -> Unit = { selectedBookmark.value = bm }
