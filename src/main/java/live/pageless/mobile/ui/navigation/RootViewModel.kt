package live.pageless.mobile.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import live.pageless.mobile.data.repository.AuthRepository

/** Whether the stored session is signed in when the app starts, which picks the start page. */
enum class AuthGate { Loading, LoggedIn, LoggedOut }

@HiltViewModel
class RootViewModel @Inject constructor(authRepository: AuthRepository) : ViewModel() {
    /** Read once: later sign-ins and sign-outs navigate themselves, the start page stays. */
    val gate: StateFlow<AuthGate> = flow {
        emit(if (authRepository.session.value.signedIn) AuthGate.LoggedIn else AuthGate.LoggedOut)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AuthGate.Loading)

    /** The signed-in user's name, greeted in the drawer. */
    val username: StateFlow<String?> = authRepository.session
        .map { it.userName }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
