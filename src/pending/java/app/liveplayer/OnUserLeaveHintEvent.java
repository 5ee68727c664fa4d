package app.liveplayer;

/**
 * Unlike the other events in this package, it extends qc.c_2 rather than PlayerEvent.
 */
public final class OnUserLeaveHintEvent extends qc.c_2 {

    public static final OnUserLeaveHintEvent INSTANCE = new OnUserLeaveHintEvent();

    protected OnUserLeaveHintEvent() {
        super((int) 0);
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
