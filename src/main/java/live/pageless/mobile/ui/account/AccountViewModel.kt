/*
 * View model behind the account screen. It passes the session through, fetches the server version
 * once when created, and logs out.
 */
package live.pageless.mobile.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import live.pageless.mobile.data.local.Session
import live.pageless.mobile.data.repository.AuthRepository

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {
    val session: StateFlow<Session> = authRepository.session

    /** The server's version from `me`; null until it answers (or if it doesn't say). */
    val serverVersion = MutableStateFlow<String?>(null)

    init {
        // Any failure of the me call leaves the version null instead of reaching the screen.
        viewModelScope.launch { serverVersion.value = runCatching { authRepository.me().serverVersion }.getOrNull() }
    }

    fun logout(onDone: () -> Unit) {
        // onDone runs only after logout returns.
        viewModelScope.launch {
            authRepository.logout()
            onDone()
        }
    }
}
