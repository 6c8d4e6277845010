/*
 * Shows the book the player is on, with its cover, title, author, current chapter, a seek slider
 * and transport buttons, plus bottom sheets for chapters and bookmarks. NowPlayingScreen collects
 * four StateFlows from NowPlayingViewModel and sends each user action back as a view model call,
 * so the screen keeps no playback state of its own. The only local state is the open sheet and the
 * slider's in-progress drag. The chapter index worked out from the position feeds both the chapter
 * line and the highlighted row in ChaptersSheet. Choosing a chapter or a bookmark seeks and then
 * closes the sheet.
 */
package live.pageless.mobile.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import live.pageless.mobile.core.TimeFormat
import live.pageless.mobile.data.local.BookmarkEntity
import live.pageless.mobile.data.local.ChapterEntity
import live.pageless.mobile.data.local.PlayerSettings
import live.pageless.mobile.playback.PlayerState
import live.pageless.mobile.ui.book.BookmarkChapterGroup
import live.pageless.mobile.ui.book.ChapterTiming

/**
 * Lets a stored lambda in composer-and-change-flags form be passed to a slot that expects a plain
 * composable, by way of composableCast.
 */
private val Function2<Composer, Int, Unit>.ui get() = composableCast<@Composable () -> Unit>()

/**
 * Does the same for lambdas with a leading parameter, such as RowScope for button content or
 * SliderState for the track, which is seen here as the receiver type T.
 */
private val <T> Function3<T, Composer, Int, Unit>.ui get() = composableCast<@Composable T.() -> Unit>()

/**
 * Names the bottom sheet that is open; a null value in the screen's state means no sheet is open.
 */
private enum class PlayerSheet { CHAPTERS, BOOKMARKS }

/** The playing book: cover, title, chapter, seek bar and transport, with chapter and bookmark sheets. */
@Composable
fun NowPlayingScreen(onBack: () -> Unit, viewModel: NowPlayingViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the screen is below the started state, so
    // position ticks are not gathered in the background.
    val player by viewModel.player.collectAsStateWithLifecycle()
    val chapters by viewModel.chapters.collectAsStateWithLifecycle()
    val groups by viewModel.bookmarkGroups.collectAsStateWithLifecycle()
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    // rememberSaveable keeps the open sheet across configuration changes such as rotation.
    var sheet by rememberSaveable { mutableStateOf<PlayerSheet?>(null) }
    // Finds the index of the last chapter, in list order, whose start is at or before the
    // position; startSeconds is scaled to milliseconds to match positionMs. With starts at 0, 300
    // and 900 s and a position of 450000 ms, chapters 0 and 1 match, so the result is 1. An empty
    // list, or a position before the first start, gives -1, which becomes null so no chapter is
    // shown or highlighted.
    val current = chapters.indexOfLast { it.startSeconds * 1000 <= player.positionMs }.takeIf { it >= 0 }

    Scaffold(
        topBar = {
            TopAppBar(
                title = NowPlayingSingletons.title.ui,
                navigationIcon = { IconButton(onClick = onBack, content = NowPlayingSingletons.backIcon.ui) },
                actions = {
                    IconButton(onClick = { sheet = PlayerSheet.BOOKMARKS }, content = NowPlayingSingletons.bookmarksIcon.ui)
                    IconButton(onClick = { sheet = PlayerSheet.CHAPTERS }, content = NowPlayingSingletons.chaptersIcon.ui)
                },
            )
        },
    ) { padding ->
        val book = player.book
        // With no book loaded, only a centred placeholder is drawn and there are no transport
        // controls.
        if (book == null) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { NowPlayingSingletons.nothingPlaying.ui() }
        } else {
            Column(
                Modifier.fillMaxSize().padding(padding).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The cover is a square 80% of the width, cropped to fill it. The background comes
                // after clip, so the rounded surface colour shows while the image loads or if it
                // fails.
                AsyncImage(
                    model = book.coverUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth(0.8f).aspectRatio(1f).clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                )
                Text(book.title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
                // The author line is left out when the book has no author.
                book.author?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                current?.let { i ->
                    Text(chapterTitle(chapters[i]), color = MaterialTheme.colorScheme.primary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // SeekBar reports a target position in milliseconds, which goes straight to
                // seekTo.
                SeekBar(player, viewModel::seekTo)
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                    // The chapter buttons pass an offset of -1 or +1. PlayerConnection decides
                    // what the step does at the first or last chapter.
                    IconButton(onClick = { viewModel.changeChapter(-1) }, content = NowPlayingSingletons.previousChapterIcon.ui)
                    OutlinedButton(onClick = viewModel::jumpBackward, content = NowPlayingSingletons.jumpBackwardIcon.ui)
                    // The button's icon follows isPlaying, so it shows pause while audio plays.
                    Button(
                        onClick = viewModel::togglePlayPause,
                        content = if (player.isPlaying) NowPlayingSingletons.pauseIcon.ui else NowPlayingSingletons.playIcon.ui,
                    )
                    OutlinedButton(onClick = viewModel::jumpForward, content = NowPlayingSingletons.jumpForwardIcon.ui)
                    IconButton(onClick = { viewModel.changeChapter(1) }, content = NowPlayingSingletons.nextChapterIcon.ui)
                }
            }
        }
    }

    // Setting sheet to null removes the ModalBottomSheet from composition. This is how both sheets
    // close, whether the user dismisses them or picks an entry.
    val close = { sheet = null }
    // The sheets are composed after the Scaffold and only for the current sheet value, so at most
    // one is open at a time.
    when (sheet) {
        PlayerSheet.CHAPTERS -> ChaptersSheet(chapters, current, settings, close) {
            // Chapter starts are in seconds and seekTo takes milliseconds, so 90 s becomes 90000.
            // The sheet closes after the seek.
            viewModel.seekTo((it.startSeconds * 1000).toLong())
            close()
        }
        // Deleting a bookmark leaves the sheet open; only picking a bookmark seeks to its position
        // and closes the sheet.
        PlayerSheet.BOOKMARKS -> BookmarksSheet(groups, close, viewModel::deleteBookmark) {
            viewModel.seekTo((it.positionSeconds * 1000).toLong())
            close()
        }
        null -> Unit
    }
}

/**
 * Falls back to a 1-based label when a chapter has no title, so index 0 reads as Chapter 1.
 */
private fun chapterTitle(chapter: ChapterEntity) = chapter.title ?: "Chapter ${chapter.index + 1}"

/** The slider follows the player, except while dragged; the seek happens on release. */
@Composable
private fun SeekBar(player: PlayerState, onSeek: (Long) -> Unit) {
    // Holds the slider fraction during a drag; null means the slider follows the player's
    // position.
    var dragged by remember { mutableStateOf<Float?>(null) }
    // Floored at 1 ms so the division below never divides by zero while the duration is still 0.
    val durationMs = player.durationMs.coerceAtLeast(1)
    // A position of 30000 ms in 120000 ms gives 0.25. The clamp keeps a position past the duration
    // at 1.
    val fraction = dragged ?: (player.positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
    // Each drag update only stores the fraction. The seek is sent once, on release, as fraction
    // times duration, so 0.5 of 120000 ms seeks to 60000 ms. Resetting dragged afterwards hands
    // the slider back to the player position.
    Slider(
        value = fraction,
        onValueChange = { dragged = it },
        onValueChangeFinished = {
            dragged?.let { onSeek((it * durationMs).toLong()) }
            dragged = null
        },
        track = NowPlayingSingletons.seekTrack.ui,
        modifier = Modifier.semantics { contentDescription = "Seek" },
    )
    Row(Modifier.fillMaxWidth()) {
        // While dragging, the left label shows the dragged time instead of the playing time, so
        // the user sees where the release will seek.
        Text(TimeFormat.clock(fraction * durationMs / 1000.0), Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
        // The total uses the raw duration, not the floored value, so an unknown duration reads as
        // zero.
        Text(TimeFormat.clock(player.durationMs / 1000.0), style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Lists the chapters in a bottom sheet, highlights the current one and passes a tapped chapter to
 * onSelect.
 */
@Composable
private fun ChaptersSheet(
    chapters: List<ChapterEntity>,
    current: Int?,
    settings: PlayerSettings,
    onDismiss: () -> Unit,
    onSelect: (ChapterEntity) -> Unit,
) {
    // The flags that control chapter timings on the book page also decide which timings show in
    // this sheet.
    val showStart = settings.showChapterStartOnBookDetail
    val showDuration = settings.showChapterDurationOnBookDetail
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn {
            // The header item gets the same two flags that each row passes to ChapterTiming.
            item { ChaptersHeaderItemContent(showStart, showDuration)(this) }
            // Rows are keyed by chapter id, so ids must be unique within the list, because
            // LazyColumn rejects duplicate keys. The keys keep each row's state tied to its
            // chapter when the list changes.
            items(chapters.size, key = ChaptersSheetKey({ _, ch -> ch.id }, chapters), contentType = ChaptersSheetContentType(chapters)) { i ->
                val chapter = chapters[i]
                // current is null when no chapter has started yet, and then no row is highlighted.
                val isCurrent = i == current
                // The whole row is the tap target, not just the title.
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = ChapterSelectAction(onSelect, chapter))
                        .padding(horizontal = 8.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        chapterTitle(chapter),
                        Modifier.weight(1f),
                        color = if (isCurrent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    ChapterTiming(chapter.startSeconds, chapter.endSeconds, isCurrent, showStart, showDuration)
                }
            }
        }
    }
}

/**
 * Shows bookmarks grouped by chapter in a bottom sheet, each with a select action and a delete
 * action.
 */
@Composable
private fun BookmarksSheet(
    groups: List<BookmarkChapterGroup>,
    onDismiss: () -> Unit,
    onDelete: (BookmarkEntity) -> Unit,
    onSelect: (BookmarkEntity) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // With no groups, the message is drawn above the LazyColumn, which then has no items.
        if (groups.isEmpty()) Box(Modifier.padding(16.dp)) { NowPlayingSingletons.noBookmarks.ui() }
        LazyColumn {
            // Each group adds a title item followed by its bookmarks. All groups share one
            // LazyColumn, so bookmark ids must be unique across every group.
            groups.forEach { group ->
                item { BookmarkChapterTitle(group)(this) }
                items(
                    group.bookmarks.size,
                    key = BookmarkItemKey({ (it as BookmarkEntity).id }, group.bookmarks),
                    contentType = BookmarkItemContentType(BookmarkItemsDefaultContentType, group.bookmarks),
                ) { i -> BookmarksItemContent(group.bookmarks, onSelect, onDelete)(this, i) }
            }
        }
    }
}
