package app.cast2;

import app.ui.support.z_2;

import uc.f_2;

/**
 * Event carrying the loaded media. Equality, hash and toString all follow the media object, so two
 * successes with equal media are equal.
 */
public final class SuccessState extends PlayerEvent {
    public final Object media;

    public SuccessState(Object object) {
        super();
        f_2.a1(object, "media");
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
        if (!f_2.L0(this.media, successState.media)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.media.hashCode();
    }

    @Override
    public final String toString() {
        return z_2.u(new StringBuilder("Success(media="), this.media, ")");
    }
}
