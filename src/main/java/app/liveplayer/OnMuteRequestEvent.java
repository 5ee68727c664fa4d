/*
 * Singleton event requesting mute; every instance equals every other, hashes to one constant and
 * prints as OnMuteRequest.
 */
package app.liveplayer;

public final class OnMuteRequestEvent extends PlayerEvent {

    public static final OnMuteRequestEvent INSTANCE = new OnMuteRequestEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on the type alone, since the class has no fields.
        if (!(obj instanceof OnMuteRequestEvent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1025475621;
    }

    public final String toString() {
        return "OnMuteRequest";
    }
}
