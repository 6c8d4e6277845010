package live.pageless.mobile.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.data.repository.ConnectionStatus

// Icon-only connection-status indicator. Renders nothing when the
// connection is healthy; otherwise shows a small glyph whose tint and
// shape encode the failure mode:
//
//   - NoInternet           → WifiOff, error tint
//   - ServerUnavailable    → CloudOff, tertiary tint
@Composable
fun ConnectionStatusIcon(
    modifier: Modifier = Modifier,
    model: ConnectionStatusViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. The view model's five-second
    // WhileSubscribed window keeps the upstream flow running across brief stops such as rotation.
    val status = model.status.collectAsStateWithLifecycle().value
    when (status) {
        // Connected emits no composable, so the caller's modifier goes unused and the indicator
        // takes up no space.
        ConnectionStatus.Connected -> Unit
        ConnectionStatus.NoInternet -> Icon(
            imageVector = Icons.Default.WifiOff,
            contentDescription = "No internet connection",
            modifier = modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.error,
        )
        ConnectionStatus.ServerUnavailable -> Icon(
            imageVector = Icons.Default.CloudOff,
            contentDescription = "Server unavailable",
            modifier = modifier.size(20.dp),
            // Tertiary tint keeps this state visually distinct from the
            // error-tinted no-internet state.
            tint = MaterialTheme.colorScheme.tertiary,
        )
    }
}
