package app.navigation3;

import androidx.lifecycle.LifecycleOwner;

/**
 * Dispose handle that removes the observer from the owner's lifecycle.
 */
public final class LifecycleDisposable implements m0.j0_2 {
    public final int variant;
    public final androidx.lifecycle.a0_2 observer;
    public final LifecycleOwner owner;

    public LifecycleDisposable(LifecycleOwner owner, androidx.lifecycle.a0_2 observer, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        int variant = this.variant;
        androidx.lifecycle.a0_2 observer = this.observer;
        LifecycleOwner owner = this.owner;
        // Every variant, including unexpected values, performs the same removal, so the variant
        // value does not change behaviour.
        switch (variant) {
            case 0:
                // The lifecycle is fetched from the owner at dispose time, not at construction.
                owner.getLifecycle().c(observer);
                return;
            case 1:
                owner.getLifecycle().c(observer);
                return;
            case 2:
                owner.getLifecycle().c(observer);
                return;
            case 3:
                owner.getLifecycle().c(observer);
                return;
            default:
                owner.getLifecycle().c(observer);
                return;
        }
    }
}
