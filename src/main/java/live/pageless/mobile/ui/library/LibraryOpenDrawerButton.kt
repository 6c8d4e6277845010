/*
 * Shows the navigation icon as a button that opens the drawer, with the icon fixed at 24dp and
 * labelled with a localized string.
 */
package live.pageless.mobile.ui.library

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.pageless.mobile.R

@Composable
internal fun LibraryOpenDrawerButton(onOpenDrawer: () -> Unit) {
    IconButton(onClick = onOpenDrawer) {
        // The content description lets screen readers announce the button, since it shows no text.
        Icon(
            painter = painterResource(R.drawable.ic_pageless_navigation),
            contentDescription = stringResource(R.string.navigation_open),
            modifier = Modifier.size(24.dp),
        )
    }
}
