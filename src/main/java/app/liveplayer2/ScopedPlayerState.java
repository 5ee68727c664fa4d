/*
 * Bundles a scroll state with a coroutine scope so both travel as one value; neither field can
 * change after construction.
 */
package app.liveplayer2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.ScrollState;

public final class ScopedPlayerState {

    public final CoroutineScope scope;
    public final ScrollState state;

    public ScopedPlayerState(ScrollState state, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.state = state;
    }
}
