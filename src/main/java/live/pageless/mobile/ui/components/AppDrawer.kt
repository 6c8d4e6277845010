/*
 * Builds the contents of a modal navigation drawer: a header line, a divider, then six fixed
 * entries stacked in a full-size column. Each entry passes its DrawerDestination to the caller
 * through onSelect. The drawer holds no state of its own, so closing it and navigating after a tap
 * are up to whoever hosts the sheet. All entries share one color set and the same horizontal
 * inset, so changing their look means editing itemColors and the repeated 12.dp padding.
 */
package live.pageless.mobile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Collections
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.PlaylistPlay
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The opt-in lets this function call Material 3 APIs that carry the experimental marker without a
 * compiler warning or error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDrawerContent(
    username: String?,         // null shows the app name instead of a greeting
    onSelect: (DrawerDestination) -> Unit,
) {
    /**
     * Shared colors for all drawer items: unselected items have a transparent
     * background and a primary-colored icon and label; all other states keep
     * the Material defaults.
     */
    val itemColors = NavigationDrawerItemDefaults.colors(
        unselectedContainerColor = Color.Transparent,
        unselectedIconColor = MaterialTheme.colorScheme.primary,
        unselectedTextColor = MaterialTheme.colorScheme.primary,
    )
    // The sheet is painted with the theme surface color, and unselected items are transparent, so
    // this surface is what shows behind every entry.
    ModalDrawerSheet(
        drawerContainerColor = MaterialTheme.colorScheme.surface,
    ) {
        // Top and Start place the header and entries from the top-left corner, so any spare height
        // is left empty below the last entry.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only null picks the app name. Any other value, even a blank one, takes the greeting
            // branch; for example, "sam" is shown as "Welcome, sam".
            Text(
                text = if (username == null) "Pageless" else "Welcome, $username",
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )
            // The divider spans the sheet's full width because it has no padding, unlike the
            // entries below it.
            HorizontalDivider()
            // The spacer has no size of its own, so its top padding alone adds an 8.dp gap between
            // the divider and the first entry.
            Spacer(Modifier.padding(top = 8.dp))

            // No item is ever shown as selected; a tap only reports the destination.
            NavigationDrawerItem(
                label = { Text("HOME") },
                selected = false,
                onClick = { onSelect(DrawerDestination.HOME) },
                modifier = Modifier.padding(horizontal = 12.dp),
                icon = { Icon(Icons.Outlined.Home, contentDescription = null) },
                colors = itemColors,
            )
            // The entries differ only in label, icon and destination, and their order in the
            // source is their order on screen from top to bottom.
            NavigationDrawerItem(
                label = { Text("SERIES") },
                selected = false,
                onClick = { onSelect(DrawerDestination.SERIES) },
                modifier = Modifier.padding(horizontal = 12.dp),
                icon = { Icon(Icons.Outlined.CollectionsBookmark, contentDescription = null) },
                colors = itemColors,
            )
            // Every icon has a null content description, so accessibility services read only the
            // text label for each entry.
            NavigationDrawerItem(
                label = { Text("COLLECTIONS") },
                selected = false,
                onClick = { onSelect(DrawerDestination.COLLECTIONS) },
                modifier = Modifier.padding(horizontal = 12.dp),
                icon = { Icon(Icons.Outlined.Collections, contentDescription = null) },
                colors = itemColors,
            )
            NavigationDrawerItem(
                label = { Text("PLAYLISTS") },
                selected = false,
                onClick = { onSelect(DrawerDestination.PLAYLISTS) },
                modifier = Modifier.padding(horizontal = 12.dp),
                icon = { Icon(Icons.Outlined.PlaylistPlay, contentDescription = null) },
                colors = itemColors,
            )
            NavigationDrawerItem(
                label = { Text("ACCOUNT") },
                selected = false,
                onClick = { onSelect(DrawerDestination.ACCOUNT) },
                modifier = Modifier.padding(horizontal = 12.dp),
                icon = { Icon(Icons.Outlined.AccountCircle, contentDescription = null) },
                colors = itemColors,
            )
            // Settings is the last entry. Adding a destination means adding another item here and
            // a matching DrawerDestination value for onSelect to receive.
            NavigationDrawerItem(
                label = { Text("SETTINGS") },
                selected = false,
                onClick = { onSelect(DrawerDestination.SETTINGS) },
                modifier = Modifier.padding(horizontal = 12.dp),
                icon = { Icon(Icons.Outlined.Settings, contentDescription = null) },
                colors = itemColors,
            )
        }
    }
}
