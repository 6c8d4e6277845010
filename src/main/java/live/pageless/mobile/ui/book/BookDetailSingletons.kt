package live.pageless.mobile.ui.book

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The composable lambdas the book page shares, held once. BookDetailItemContent reads
 * [deleteBookmarkIcon], the delete icon of a bookmark row.
 */
internal object BookDetailSingletons {
    val deleteBookmarkIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Delete, contentDescription = "Delete bookmark") }
}
