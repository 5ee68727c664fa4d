/*
 * Single shared player event marking loading; any two LoadingState objects are equal, and all
 * return one constant hash code and the text "Loading".
 */
package app.cast2;

public final class LoadingState extends PlayerEvent {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1276898555;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
