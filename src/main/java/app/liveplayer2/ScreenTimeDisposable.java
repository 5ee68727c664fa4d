/*
 * Measures time on screen: it holds an entry time in epoch milliseconds and, on dispose, passes
 * the elapsed milliseconds to the callback as a Long.
 */
package app.liveplayer2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectResult;

public final class ScreenTimeDisposable implements DisposableEffectResult {
    public final long $screenEnterTime;
    public final Function1 $onScreenTimeUpdate;

    public ScreenTimeDisposable(long screenEnterTime, Function1 onScreenTimeUpdate) {
        this.$screenEnterTime = screenEnterTime;
        this.$onScreenTimeUpdate = onScreenTimeUpdate;
    }

    @Override
    public final void dispose() {
        long screenEnterTime = $screenEnterTime;
        long currentTimeMillis = System.currentTimeMillis();
        // Wall-clock difference: entered at 1000 and disposed at 4500 reports 3500, and a clock
        // moved back in between can yield a negative value.
        long durationMs = currentTimeMillis - screenEnterTime;
        $onScreenTimeUpdate.invoke(Long.valueOf(durationMs));
    }
}
