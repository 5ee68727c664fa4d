package app.liveplayer;

/**
 * Unlike the other events in this package, it extends PipEvent rather than PlayerEvent.
 */
public final class OnUserLeaveHintEvent extends app.utils.PipEvent {

    public static final OnUserLeaveHintEvent INSTANCE = new OnUserLeaveHintEvent();

    protected OnUserLeaveHintEvent() {
    }

    /**
     * Any two instances are equal, which matches the fixed hashCode below.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnUserLeaveHintEvent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1873760580;
    }

    public final String toString() {
        return "OnUserLeaveHint";
    }
}
