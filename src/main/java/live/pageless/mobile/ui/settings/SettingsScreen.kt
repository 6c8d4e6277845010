/*
 * Lists the player settings as chip rows and switches. Every pick goes straight to
 * SettingsViewModel.update as a copy of the current settings with one field changed. Choices marks
 * the chip that equals the stored value, and Toggle turns a whole row into one switch. The last
 * two switches set which chapter timings the book page and the player's chapter sheet show.
 */
package live.pageless.mobile.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.data.local.ThemeMode
import live.pageless.mobile.ui.components.SubpageTopBar

/** The device-local player settings, each saved as soon as it is picked. */
@Composable
fun SettingsScreen(onBack: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    Scaffold(topBar = { SubpageTopBar("Settings", onBack) }) { padding ->
        val s = settings ?: return@Scaffold
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Entry names are shown in lower case with a capital first letter, so a name like DARK
            // reads as Dark.
            Choices("Theme", ThemeMode.entries, s.themeMode, { it.name.lowercase().replaceFirstChar(Char::uppercase) }) { v ->
                viewModel.update { it.copy(themeMode = v) }
            }
            // Labels use the Float's string form, so 1f shows as 1.0x. A stored speed that is not
            // in this list, such as 1.1, leaves every chip unselected.
            Choices("Playback speed", listOf(0.75f, 1f, 1.25f, 1.5f, 2f), s.playbackSpeed, { "${it}x" }) { v ->
                viewModel.update { it.copy(playbackSpeed = v) }
            }
            Choices("Jump back", listOf(5, 10, 15, 30), s.jumpBackwardSeconds, { "${it}s" }) { v ->
                viewModel.update { it.copy(jumpBackwardSeconds = v) }
            }
            Choices("Jump forward", listOf(10, 15, 30, 60), s.jumpForwardSeconds, { "${it}s" }) { v ->
                viewModel.update { it.copy(jumpForwardSeconds = v) }
            }
            // Each pattern string is shown as its own label.
            Choices("Date format", listOf("d MMM yyyy", "yyyy-MM-dd", "dd.MM.yyyy", "MM/dd/yyyy"), s.dateFormat, { it }) { v ->
                viewModel.update { it.copy(dateFormat = v) }
            }
            Toggle("Chapter start on the book page", s.showChapterStartOnBookDetail) { v ->
                viewModel.update { it.copy(showChapterStartOnBookDetail = v) }
            }
            Toggle("Chapter duration on the book page", s.showChapterDurationOnBookDetail) { v ->
                viewModel.update { it.copy(showChapterDurationOnBookDetail = v) }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun <T> Choices(label: String, options: List<T>, selected: T, text: (T) -> String, onSelect: (T) -> Unit) {
    Column {
        Text(label, style = MaterialTheme.typography.titleSmall)
        // FlowRow wraps the chips onto further lines when they don't fit in one row.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Selection is by equality with the stored value, so at most one chip is marked when
            // the options are distinct.
            options.forEach { option ->
                FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(text(option)) })
            }
        }
    }
}

@Composable
private fun Toggle(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // The row carries the toggle, so a tap anywhere on it flips the value. The Switch gets a null
    // onCheckedChange and only displays the state.
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = null)
    }
}
