package app.playback;

/**
 * A stateless event used through the shared instance. Since equals matches any IntroSegmentEnded,
 * hashCode returns one fixed constant.
 */
public final class IntroSegmentEnded extends app.playback.events.PlayerEvent {
    public static final IntroSegmentEnded instance = new IntroSegmentEnded();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroSegmentEnded)) {
            return false;
        }
        IntroSegmentEnded other = (IntroSegmentEnded) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 467179441;
    }

    @Override
    public final String toString() {
        return "OnIntroSegmentEnd";
    }
}
