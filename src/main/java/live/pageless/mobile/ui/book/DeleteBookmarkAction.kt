package live.pageless.mobile.ui.book

import live.pageless.mobile.data.local.BookmarkEntity

// Deletes the given bookmark through the view model.
internal fun deleteBookmarkAction(
    viewModel: BookDetailViewModel,
    bm: BookmarkEntity
): () -> Unit = { viewModel.deleteBookmark(bm.id) }
