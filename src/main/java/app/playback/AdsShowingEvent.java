/*
 * A stateless PlayerEvent held as a single shared instance; equals treats any object of this class
 * as equal and the constant hash keeps hashing consistent with that.
 */
package app.playback;

public final class AdsShowingEvent extends app.playback.events.PlayerEvent {
    public static final AdsShowingEvent instance = new AdsShowingEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsShowingEvent)) {
            return false;
        }
        AdsShowingEvent other = (AdsShowingEvent) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 714298200;
    }

    /**
     * Logs show this label rather than the class name.
     */
    @Override
    public final String toString() {
        return "OnAdsShowing";
    }
}
