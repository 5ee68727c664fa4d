/*
 * Singleton marker for the hero container. LivePlayerStateHolder starts with this value, and the
 * lambdas compare containerType against it.
 */
package app.liveplayer;

import compose.ComposeHelpers;

public final class HeroScreen extends ComposeHelpers {
    public static final HeroScreen INSTANCE = new HeroScreen();
    /** The name the merged lambdas read. */
    public static final HeroScreen instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof HeroScreen;
    }

    @Override
    public final int hashCode() {
        // A fixed value, so every HeroScreen hashes alike, matching equals.
        return -1245958367;
    }

    @Override
    public final String toString() {
        return "HeroScreen";
    }
}
