/*
 * Turns network availability callbacks into connection-state updates on a coroutine producer
 * channel. onAvailable and onLost first record the change in the networks set. Each then has the
 * listener compute a fresh state from the ConnectivityManager and hands it to send, which offers
 * it to the scope's channel.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.LinkedHashSet;

import kotlinx.coroutines.channels.ProducerScope;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ProducerScope scope;

    public final ConnectionMonitor listener;

    public final ConnectivityManager connectivityManager;

    public NetworkStateCallback(
            ProducerScope scope,
            ConnectionMonitor listener,
            ConnectivityManager connectivityManager
    ) {
        this.scope = scope;
        this.listener = listener;
        this.connectivityManager = connectivityManager;
    }

    /**
     * Holds networks reported available and not yet lost, in arrival order. A repeated onAvailable
     * for the same network leaves the set unchanged.
     */
    public final LinkedHashSet networks = new LinkedHashSet();

    @Override
    public final void onAvailable(Network network) {
        networks.add(network);
        // offer never suspends inside the system callback, and an update is dropped if the
        // channel is full or closed.
        send(this.listener.toConnectionState(this.connectivityManager));
    }

    @Override
    public final void onLost(Network network) {
        networks.remove(network);
        send(this.listener.toConnectionState(this.connectivityManager));
    }

    /**
     * Swallows a failure from offer only when the channel is already closed for send; any other
     * failure is rethrown to the caller.
     */
    private void send(Object state) {
        try {
            this.scope.getChannel().offer(state);
        } catch (Throwable e) {
            if (!this.scope.getChannel().isClosedForSend()) {
                throw e;
            }
        }
    }

}
