/*
 * Singleton player event asking the view model to resume media. It is sent on lifecycle start and
 * after the player view switch. Equality is by type, with a fixed hash.
 */
package app.liveplayer;

public final class ResumeMediaRequest extends PlayerEvent {
    public static final ResumeMediaRequest INSTANCE = new ResumeMediaRequest();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ResumeMediaRequest;
    }

    @Override
    public final int hashCode() {
        return 595123284;
    }

    @Override
    public final String toString() {
        return "ResumeMediaRequest";
    }
}
