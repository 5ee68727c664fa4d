/*
 * Compose DisposableEffect result that detaches a lifecycle observer from its owner's lifecycle
 * when the effect leaves composition.
 */
package app.navigation3;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDisposable implements DisposableEffectResult {
    /**
     * Chooses a branch in dispose, but every branch, the default included, removes the same
     * observer, so the value does not change behaviour.
     */
    public final int variant;
    public final LifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleDisposable(LifecycleOwner owner, LifecycleObserver observer, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        int variant = this.variant;
        LifecycleObserver observer = this.observer;
        LifecycleOwner owner = this.owner;
        switch (variant) {
            case 0:
                owner.getLifecycle().removeObserver(observer);
                return;
            case 1:
                owner.getLifecycle().removeObserver(observer);
                return;
            case 2:
                owner.getLifecycle().removeObserver(observer);
                return;
            case 3:
                owner.getLifecycle().removeObserver(observer);
                return;
            default:
                owner.getLifecycle().removeObserver(observer);
                return;
        }
    }
}
