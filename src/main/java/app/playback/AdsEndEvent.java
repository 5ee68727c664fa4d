/*
 * A stateless PlayerEvent kept as one shared instance; because equals matches every object of this
 * class and the hash is fixed, instances are interchangeable in comparisons and as keys.
 */
package app.playback;

public final class AdsEndEvent extends app.playback.events.PlayerEvent {
    public static final AdsEndEvent instance = new AdsEndEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdsEndEvent)) {
            return false;
        }
        AdsEndEvent other = (AdsEndEvent) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -215802386;
    }

    /**
     * The printed label differs from the class name.
     */
    @Override
    public final String toString() {
        return "OnAdsEnd";
    }
}
