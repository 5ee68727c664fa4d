/*
 * Reports whether the device has an internet-capable network and of which transport kind, both as
 * a cold flow of ConnectionState and as a one-off query. When collected, connectionFlow registers
 * a callback with the system ConnectivityManager, emits the current state at once and unregisters
 * when the collector cancels. Both connectionFlow and currentState derive their value through
 * toConnectionState. A separate shared flow of ResponseState is exposed read-only through
 * connectionEvents.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import app.settings.SettingsStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import tv.accedo.elevate.domain.util.ConnectionState
import tv.accedo.elevate.domain.util.ConnectionType
import tv.accedo.elevate.domain.util.ResponseState

class ConnectionMonitor(val context: Context) : SettingsStore {

    /**
     * Each collector gets its own callback registration, and conflate keeps only the newest state
     * when the collector is slower than the emissions.
     */
    override val connectionFlow: Flow<ConnectionState> = callbackFlow {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Without a ConnectivityManager the flow emits Unavailable once and completes instead of
        // suspending in awaitClose.
        if (manager == null) {
            channel.trySend(ConnectionState.Unavailable)
            channel.close()
            return@callbackFlow
        }
        val callback = NetworkStateCallback(this, this@ConnectionMonitor, manager)
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )
        // Sends a snapshot so a collector has a value without waiting for the callback.
        channel.trySend(manager.toConnectionState())
        // awaitClose keeps the producer running until cancellation and then unregisters, so the
        // registration lasts exactly as long as collection.
        awaitClose {
            manager.unregisterNetworkCallback(callback)
        }
    }.conflate()

    /**
     * An extraBufferCapacity of 1 lets one tryEmit succeed even when no subscriber is ready to
     * receive it.
     */
    val mutableConnectionFlow = MutableSharedFlow<ResponseState>(extraBufferCapacity = 1)

    val connectionEvents: SharedFlow<ResponseState> =
        mutableConnectionFlow.asSharedFlow()

    /**
     * Starts from Unavailable and changes it only when the active network has the internet
     * capability and its legacy type is mobile, Wi-Fi or ethernet. An internet-capable network of
     * any other legacy type, or no active network at all, stays Unavailable.
     */
    fun ConnectivityManager.toConnectionState(): ConnectionState {
        var state: ConnectionState = ConnectionState.Unavailable
        val capabilities =
            activeNetwork?.let { getNetworkCapabilities(it) }

        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            @Suppress("DEPRECATION")
            when (activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_MOBILE ->
                    state = ConnectionState.Available(ConnectionType.MOBILE)

                ConnectivityManager.TYPE_WIFI ->
                    state = ConnectionState.Available(ConnectionType.WIFI)

                ConnectivityManager.TYPE_ETHERNET ->
                    state = ConnectionState.Available(ConnectionType.ETHERNET)
            }
        }

        return state
    }

    /**
     * One-off read for callers that need no updates; a missing ConnectivityManager yields
     * Unavailable.
     */
    override fun currentState(): ConnectionState {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        return manager?.toConnectionState() ?: ConnectionState.Unavailable
    }
}
