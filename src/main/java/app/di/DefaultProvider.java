package app.di;

/**
 * Holds no state: every get() returns a new RetainedLifecycleImpl.
 */
public final class DefaultProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
