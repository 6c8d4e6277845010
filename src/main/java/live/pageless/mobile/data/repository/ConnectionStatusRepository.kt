package live.pageless.mobile.data.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * NoInternet while the device has no network; ServerUnavailable after a call failed to reach the
 * server, until one gets through; Connected otherwise.
 */
@Singleton
class ConnectionStatusRepository @Inject constructor(@ApplicationContext context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val serverReachable = MutableStateFlow(true)

    private val online: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            override fun onLost(network: Network) { trySend(connectivity.activeNetwork != null) }
        }
        trySend(connectivity.activeNetwork != null)
        connectivity.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    val status: Flow<ConnectionStatus> = combine(online, serverReachable) { online, reachable ->
        when {
            !online -> ConnectionStatus.NoInternet
            !reachable -> ConnectionStatus.ServerUnavailable
            else -> ConnectionStatus.Connected
        }
    }

    fun reportSuccess() {
        serverReachable.value = true
    }

    /** Only a failure to reach the server counts; an answer that refuses the call does not. */
    fun reportFailure(error: Throwable) {
        if (error is IOException) serverReachable.value = false
    }

    /** Runs a server call, reporting whether it got through; failures come back in the Result. */
    suspend fun <T> track(call: suspend () -> T): Result<T> =
        runCatching { call() }
            .onSuccess { reportSuccess() }
            .onFailure { if (it is CancellationException) throw it else reportFailure(it) }
}
