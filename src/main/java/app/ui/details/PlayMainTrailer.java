/*
 * Stateless DetailsAction singleton; all instances are equal to each other, hash to one fixed
 * constant, and print the class name.
 */
package app.ui.details;

public final class PlayMainTrailer extends DetailsAction {
    public static final PlayMainTrailer INSTANCE = new PlayMainTrailer();


    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlayMainTrailer)) return false;
        return true;
    }

    public final int hashCode() {
        return -1314299504;
    }

    public final String toString() {
        return "PlayMainTrailer";
    }
}
