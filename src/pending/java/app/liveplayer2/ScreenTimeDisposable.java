package app.liveplayer2;

import ed.k_2;

import m0.j0_2;

public final class ScreenTimeDisposable implements j0_2 {
    public final long $screenEnterTime;
    public final k_2 $onScreenTimeUpdate;

    public ScreenTimeDisposable(long screenEnterTime, k_2 onScreenTimeUpdate) {
        this.$screenEnterTime = screenEnterTime;
        this.$onScreenTimeUpdate = onScreenTimeUpdate;
    }

    /**
     * Reports wall-clock milliseconds since entry. Entering at 1000 and disposing at 4500 reports
     * 3500.
     */
    @Override
    public final void dispose() {
        long screenEnterTime = $screenEnterTime;
        long currentTimeMillis = System.currentTimeMillis();
        long durationMs = currentTimeMillis - screenEnterTime;
        $onScreenTimeUpdate.invoke(Long.valueOf(durationMs));
    }
}
