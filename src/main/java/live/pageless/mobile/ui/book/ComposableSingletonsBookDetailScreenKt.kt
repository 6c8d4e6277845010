package live.pageless.mobile.ui.book

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The composable lambdas the book page shares, held once. BookDetailItemContent reads `lambda-5`
 * (the delete icon of a bookmark row); the page itself lives in BookDetail.kt, whose own generated
 * singletons class has another name.
 */
internal object `ComposableSingletons$BookDetailScreenKt` {
    val `lambda-5`: @Composable () -> Unit = { Icon(Icons.Outlined.Delete, contentDescription = "Delete bookmark") }
}
