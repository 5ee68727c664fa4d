package app.playback;

/**
 * A stateless state used through the shared instance. Since equals matches any
 * MediaControllersDismissed, hashCode must stay one fixed constant.
 */
public final class MediaControllersDismissed extends PlayerState {
    public static final MediaControllersDismissed instance = new MediaControllersDismissed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaControllersDismissed)) {
            return false;
        }
        MediaControllersDismissed other = (MediaControllersDismissed) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 527788733;
    }

    @Override
    public final String toString() {
        return "DismissingMediaControllers";
    }
}
