package app.liveplayer2;

import kotlinx.coroutines.CoroutineScope;

import app.support.t2;

/**
 * Pairs a t2 with the scope it is used from. Note that the constructor takes the state first.
 */
public final class ScopedPlayerState {

    public final CoroutineScope scope;
    public final t2 state;

    public ScopedPlayerState(t2 state, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.state = state;
    }
}
