/*
 * Lists this book's past listening sessions, using the book and sessions that BookHistoryViewModel
 * collects while the screen's lifecycle is at least started. Each row shows when the session
 * began, in the device's time zone, with how long it lasted and the position where it stopped.
 */
package live.pageless.mobile.ui.book

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.ZoneId
import live.pageless.mobile.core.DateTimeFormat
import live.pageless.mobile.core.TimeFormat
import live.pageless.mobile.ui.components.SubpageTopBar
import live.pageless.mobile.ui.library.CenterText

/** When the book was listened to, for how long, and where each session stopped. */
@Composable
fun BookHistoryScreen(onBack: () -> Unit, viewModel: BookHistoryViewModel = hiltViewModel()) {
    // Null until the book loads, which leaves the title suffix empty.
    val book by viewModel.book.collectAsStateWithLifecycle()
    val sessions by viewModel.sessions.collectAsStateWithLifecycle()
    // The top bar shows "History · " plus the title, or nothing after the dot while the book is
    // null.
    Scaffold(topBar = { SubpageTopBar("History · ${book?.title.orEmpty()}", onBack) }) { padding ->
        if (sessions.isEmpty()) CenterText("Not listened to yet.")
        // Composed whether or not there are sessions; with none it has no items and only the
        // message shows content.
        LazyColumn(Modifier.padding(padding)) {
            // Keyed by session id so rows keep their identity when a new session is added at the
            // top.
            items(sessions, key = { it.id }) { s ->
                ListItem(
                    headlineContent = {
                        Text(DateTimeFormat.formatDate(s.startedAt, "d MMM yyyy, HH:mm", ZoneId.systemDefault()) ?: s.startedAt)
                    },
                    supportingContent = {
                        Text("Listened ${TimeFormat.duration(s.timeListenedSeconds.toDouble())} · stopped at ${TimeFormat.clock(s.lastPositionSeconds)}")
                    },
                )
            }
        }
    }
}
