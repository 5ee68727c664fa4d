/*
 * Singleton marker for the mini container, the other container value besides HeroScreen; any
 * MiniScreen equals any other.
 */
package app.liveplayer;

import compose.ComposeHelpers;

public final class MiniScreen extends ComposeHelpers {
    public static final MiniScreen INSTANCE = new MiniScreen();
    /** The name the merged lambdas read. */
    public static final MiniScreen instance = INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MiniScreen;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal instances hashing alike.
        return -279770690;
    }

    @Override
    public final String toString() {
        return "MiniScreen";
    }
}
