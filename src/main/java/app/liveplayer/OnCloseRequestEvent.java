/*
 * Singleton event requesting close; every instance equals every other, hashes to one constant and
 * prints as OnCloseRequest.
 */
package app.liveplayer;

public final class OnCloseRequestEvent extends PlayerEvent {

    public static final OnCloseRequestEvent INSTANCE = new OnCloseRequestEvent();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on the type alone, since the class has no fields.
        if (!(obj instanceof OnCloseRequestEvent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 444045426;
    }

    public final String toString() {
        return "OnCloseRequest";
    }
}
