/*
 * Player event that carries the newly current profile; a null profile is rejected at construction.
 */
package app.liveplayer;

import tv.accedo.elevate.domain.model.account.Profile;

public final class ProfileChanged extends PlayerEvent {
    public final Profile profile;

    public ProfileChanged(Profile profile) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "currentProfile");
        this.profile = profile;
    }
}
