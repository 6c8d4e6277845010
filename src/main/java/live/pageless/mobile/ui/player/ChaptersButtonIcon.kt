/*
 * Holds the player's chapters button icon as one stored composable lambda, which
 * NowPlayingSingletons.chaptersIcon passes in as its body.
 */
package live.pageless.mobile.ui.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Icon shown on the chapters button of the player.
internal object ChaptersButtonIcon {
    /**
     * Built once with the object, and the auto-mirrored icon flips in right-to-left layouts.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.QueueMusic,
            contentDescription = "Chapters",
        )
    }
}
