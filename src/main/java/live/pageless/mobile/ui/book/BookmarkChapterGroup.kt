package live.pageless.mobile.ui.book

import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.data.local.ChapterEntity

/** A book's bookmarks that fall in one chapter, under that chapter's title. */
data class BookmarkChapterGroup(val title: String, val bookmarks: List<BookmarkEntity>)

/** [bookmarks] (in position order) under the chapter each falls in; an untitled chapter is numbered. */
internal fun bookmarkGroups(chapters: List<ChapterEntity>, bookmarks: List<BookmarkEntity>): List<BookmarkChapterGroup> =
    bookmarks.groupBy { b -> chapters.lastOrNull { it.startSeconds <= b.positionSeconds } }
        .map { (chapter, list) -> BookmarkChapterGroup(chapter?.let { it.title ?: "Chapter ${it.index + 1}" } ?: "Bookmarks", list) }
