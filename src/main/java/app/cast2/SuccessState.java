/*
 * Player event carrying loaded media of any type; equality, hash code and text all follow the
 * media object.
 */
package app.cast2;



import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends PlayerEvent {
    public final Object media;

    public SuccessState(Object object) {
        super();
        // Rejecting a null media object here keeps hashCode from failing later.
        Intrinsics.checkNotNullParameter(object, "media");
        this.media = object;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) object;
        if (!Intrinsics.areEqual(this.media, successState.media)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal media give equal hash codes, consistent with equals.
        return this.media.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(media=" + this.media + ")";
    }
}
