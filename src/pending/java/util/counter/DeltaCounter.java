/*
 * A mutable int counter starting at 0, whose equality, hash and text all come from count alone.
 */
package util.counter;

import app.player.callbacks.ComposerHelpers;

public final class DeltaCounter {
    public int count;

    public DeltaCounter() {
        this.count = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        if (this.count == ((DeltaCounter) obj).count) {
            return true;
        }
        return false;
    }

    /**
     * The hash is count itself, so a counter at 5 hashes to 5 and equal counters share a hash.
     */
    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        return ComposerHelpers.o(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
