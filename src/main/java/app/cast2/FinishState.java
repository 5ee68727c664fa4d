/*
 * Single shared player event marking finished playback; every FinishState equals every other one,
 * and all report the same fixed hash code.
 */
package app.cast2;

public final class FinishState extends PlayerEvent {
    public static final FinishState INSTANCE = new FinishState();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FinishState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1167359402;
    }

    @Override
    public final String toString() {
        return "Finish";
    }
}
