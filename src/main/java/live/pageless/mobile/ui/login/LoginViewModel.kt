package live.pageless.mobile.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.pageless.mobile.BuildConfig
import live.pageless.mobile.data.repository.AuthRepository
import retrofit2.HttpException

data class LoginUiState(
    val serverUrl: String,
    val email: String = "",
    val password: String = "",
    val loading: Boolean = false,
    val error: String? = null,
    val signedIn: Boolean = false,
)

@HiltViewModel
class LoginViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {
    private val _state = MutableStateFlow(
        LoginUiState(serverUrl = authRepository.session.value.serverUrl ?: BuildConfig.DEFAULT_SERVER_URL)
    )
    val state: StateFlow<LoginUiState> = _state.asStateFlow()

    fun updateServerUrl(value: String) = _state.update { it.copy(serverUrl = value, error = null) }
    fun updateEmail(value: String) = _state.update { it.copy(email = value, error = null) }
    fun updatePassword(value: String) = _state.update { it.copy(password = value, error = null) }

    fun login() {
        val s = _state.value
        val missing = when {
            s.serverUrl.isBlank() || s.serverUrl.trim() == BuildConfig.DEFAULT_SERVER_URL -> "Enter your server's address."
            s.email.isBlank() -> "Enter your email."
            s.password.isEmpty() -> "Enter your password."
            else -> null
        }
        if (missing != null) {
            _state.update { it.copy(error = missing) }
            return
        }
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            val error = try {
                authRepository.login(s.serverUrl, s.email, s.password)
                null
            } catch (e: HttpException) {
                if (e.code() == 401) "Wrong email or password." else "The server refused the sign-in (${e.code()})."
            } catch (e: IOException) {
                "Couldn't reach the server."
            } catch (e: IllegalArgumentException) {
                "That isn't a server address."
            }
            _state.update { it.copy(loading = false, error = error, signedIn = error == null) }
        }
    }
}
