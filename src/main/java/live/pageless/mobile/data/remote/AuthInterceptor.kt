/*
 * OkHttp interceptor that reads the current session on every request. It adds the bearer header
 * only when the request's host and port match the session server; other requests pass through
 * unchanged.
 */
package live.pageless.mobile.data.remote

import javax.inject.Inject
import live.pageless.mobile.data.local.SessionStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the signed-in user's bearer token to every request bound for the user's server. */
class AuthInterceptor @Inject constructor(private val sessionStore: SessionStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val session = sessionStore.current
        // A missing or unparseable server URL gives null, so no token is added.
        val server = session.serverUrl?.toHttpUrlOrNull()
        val token = session.token
        // The scheme is not compared. The same host on another port, such as 8080 against 443,
        // gets no token.
        if (token == null || server == null || request.url.host != server.host || request.url.port != server.port) {
            return chain.proceed(request)
        }
        // header() replaces any Authorization the request already had.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
