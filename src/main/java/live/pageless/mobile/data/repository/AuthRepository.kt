package live.pageless.mobile.data.repository

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import live.pageless.mobile.data.local.Session
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.data.remote.LoginRequest
import live.pageless.mobile.data.remote.MeResponse
import live.pageless.mobile.data.remote.PagelessApi

/** Signs the user in and out of their server; the session lives in [SessionStore]. */
@Singleton
class AuthRepository @Inject constructor(
    private val api: PagelessApi,
    private val sessionStore: SessionStore,
    private val cacheCoordinator: CacheCoordinator,
) {
    val session: StateFlow<Session> = sessionStore.session

    /**
     * Signs in at [serverUrl] as this device; failures (HttpException 401 for a wrong password,
     * IOException for an unreachable server) propagate.
     */
    suspend fun login(serverUrl: String, email: String, password: String) {
        sessionStore.update { Session(serverUrl = serverUrl.trim().trimEnd('/')) }
        val response = api.login(LoginRequest(email.trim(), password, Build.MODEL ?: "Android"))
        sessionStore.update {
            it.copy(token = response.token, userId = response.user.id, userName = response.user.name, email = response.user.email)
        }
    }

    suspend fun me(): MeResponse = api.me()

    /** Forgets the token and the signed-in user's local data; the server address stays. */
    suspend fun logout() {
        cacheCoordinator.clear()
        sessionStore.update { Session(serverUrl = it.serverUrl) }
    }
}
