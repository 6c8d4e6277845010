/*
 * Runs the Retrofit client AppModule builds against a StubServer process. BaseUrlInterceptor reads
 * the server address from SessionStore and AuthInterceptor reads the token, so each test writes
 * these into the session before calling. One test logs in and uses the returned token; the other
 * expects 401 for a bad password and for a call with no token.
 */
package live.pageless.mobile.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import live.pageless.mobile.StubServer
import live.pageless.mobile.data.local.SessionStore
import live.pageless.mobile.di.AppModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The app's Retrofit setup (interceptors, Json) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagelessApiTest {
    /**
     * Starts a new server process for each test instance; stop shuts it down.
     */
    private val server = StubServer()
    private val sessions = SessionStore(ApplicationProvider.getApplicationContext())
    private val api = AppModule.provideApi(
        AppModule.provideOkHttp(BaseUrlInterceptor(sessions), AuthInterceptor(sessions)),
        AppModule.provideJson(),
    )

    @After
    fun stop() = server.close()

    @Test
    fun signedInCallsCarryTheToken() = runBlocking {
        // The address has to be in the session before the first call, because the interceptor
        // reads it from there.
        sessions.update { it.copy(serverUrl = server.url) }
        val login = api.login(LoginRequest("alice@example.com", "secret1", "Robolectric"))
        assertEquals("Alice Example", login.user.name)
        // me and books come after the token is stored, so they go out authenticated.
        sessions.update { it.copy(token = login.token) }
        assertEquals("alice@example.com", api.me().user.email)
        // The stub server lists five books.
        assertEquals(5, api.books().books.size)
    }

    @Test
    fun wrongPasswordAndMissingTokenAreRefused() {
        // No token is stored in this test, so libraries goes out without one.
        sessions.update { it.copy(serverUrl = server.url) }
        // Retrofit raises HttpException for a non-2xx reply, and code() gives its status.
        val wrong = assertThrows(HttpException::class.java) {
            runBlocking { api.login(LoginRequest("alice@example.com", "nope", "Robolectric")) }
        }
        assertEquals(401, wrong.code())
        val anonymous = assertThrows(HttpException::class.java) { runBlocking { api.libraries() } }
        assertEquals(401, anonymous.code())
    }
}
