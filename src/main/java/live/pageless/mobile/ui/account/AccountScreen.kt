/*
 * Account screen showing the signed-in user's name, email and server address, the server version
 * once known, and a log-out button. All values come from AccountViewModel flows, collected with
 * the lifecycle.
 */
package live.pageless.mobile.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.pageless.mobile.ui.components.SubpageTopBar

/** The signed-in user and their server, and signing out. */
@Composable
fun AccountScreen(onBack: () -> Unit, onLogout: () -> Unit, viewModel: AccountViewModel = hiltViewModel()) {
    val session by viewModel.session.collectAsStateWithLifecycle()
    val version by viewModel.serverVersion.collectAsStateWithLifecycle()
    Scaffold(topBar = { SubpageTopBar("Account", onBack) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Missing fields show as empty text.
            Text(session.userName.orEmpty(), style = MaterialTheme.typography.headlineSmall)
            Text(session.email.orEmpty())
            Text("Server: ${session.serverUrl.orEmpty()}")
            // Shown only after the me request has returned a version.
            version?.let { Text("Server version $it") }
            // onLogout runs after the view model has finished logging out, not at the tap.
            Button(onClick = { viewModel.logout(onLogout) }, modifier = Modifier.fillMaxWidth()) { Text("Log out") }
        }
    }
}
