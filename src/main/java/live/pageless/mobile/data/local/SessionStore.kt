package live.pageless.mobile.data.local

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The server the user signed in to, the token it issued and the signed-in user. */
data class Session(
    val serverUrl: String? = null,
    val token: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val email: String? = null,
) {
    val signedIn: Boolean get() = token != null
}

/**
 * Keeps the session in private preferences, read synchronously by the HTTP interceptors and
 * observed by the UI through [session].
 */
class SessionStore(context: Context) {
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(
        Session(
            serverUrl = prefs.getString(SERVER_URL, null),
            token = prefs.getString(TOKEN, null),
            userId = prefs.getString(USER_ID, null),
            userName = prefs.getString(USER_NAME, null),
            email = prefs.getString(EMAIL, null),
        )
    )

    val session: StateFlow<Session> = state.asStateFlow()

    val current: Session get() = state.value

    fun update(transform: (Session) -> Session) {
        val next = transform(state.value)
        prefs.edit()
            .putString(SERVER_URL, next.serverUrl)
            .putString(TOKEN, next.token)
            .putString(USER_ID, next.userId)
            .putString(USER_NAME, next.userName)
            .putString(EMAIL, next.email)
            .apply()
        state.value = next
    }

    private companion object {
        const val SERVER_URL = "server_url"
        const val TOKEN = "token"
        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"
        const val EMAIL = "email"
    }
}
