package live.pageless.mobile.data.remote

import java.io.IOException
import javax.inject.Inject
import live.pageless.mobile.data.local.SessionStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each API call (addressed to [PagelessApi.BASE_URL]) to the server the user entered at
 * sign-in, under that address's path; other requests pass unchanged.
 */
class BaseUrlInterceptor @Inject constructor(private val sessionStore: SessionStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != PLACEHOLDER_HOST) return chain.proceed(request)
        val server = sessionStore.current.serverUrl?.trimEnd('/')?.toHttpUrlOrNull()
            ?: throw IOException("No server address")
        val url = server.newBuilder()
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    private companion object {
        const val PLACEHOLDER_HOST = "pageless.invalid"
    }
}
