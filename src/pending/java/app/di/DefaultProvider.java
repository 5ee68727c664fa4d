package app.di;

/**
 * Holds no state: every get() returns a new za.i_2.
 */
public final class DefaultProvider implements pc.a {
    @Override
    public final Object get() {
        return new za.i_2();
    }
}
