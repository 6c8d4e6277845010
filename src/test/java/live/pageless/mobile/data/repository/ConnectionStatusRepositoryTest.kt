/*
 * Checks how ConnectionStatusRepository turns call outcomes into a status. track runs a call and
 * sets the status from how it ends, and reportFailure records a failure directly. Having no active
 * network takes precedence over an unreachable server.
 */
package live.pageless.mobile.data.repository

import android.app.Application
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectionStatusRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun unreachableServerUntilACallGetsThrough() = runBlocking {
        val repository = ConnectionStatusRepository(context)
        // A new repository starts as Connected.
        assertEquals(ConnectionStatus.Connected, repository.status.first())
        // An HTTP error means the server did answer, so even a 401 leaves the status Connected.
        repository.track { throw HttpException(Response.error<Unit>(401, okhttp3.ResponseBody.create(null, ""))) }
        assertEquals(ConnectionStatus.Connected, repository.status.first())
        // An IOException marks the server unreachable. The next call that returns normally sets
        // the status back to Connected.
        repository.track { throw IOException("refused") }
        assertEquals(ConnectionStatus.ServerUnavailable, repository.status.first())
        repository.track { }
        assertEquals(ConnectionStatus.Connected, repository.status.first())
    }

    @Test
    fun noNetworkWinsOverAnUnreachableServer() = runBlocking {
        // Clearing the active network in Robolectric's shadow makes the device look offline, so
        // the same kind of IOException yields NoInternet instead of ServerUnavailable.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val repository = ConnectionStatusRepository(context)
        repository.reportFailure(IOException("no route"))
        assertEquals(ConnectionStatus.NoInternet, repository.status.first())
    }
}
