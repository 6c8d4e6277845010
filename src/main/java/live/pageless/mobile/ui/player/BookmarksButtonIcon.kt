package live.pageless.mobile.ui.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Icon shown on the bookmarks button of the player.
internal object BookmarksButtonIcon {
    /**
     * One shared instance, so the player reuses this lambda across recompositions.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Bookmark,
            contentDescription = "Bookmarks",
        )
    }
}
