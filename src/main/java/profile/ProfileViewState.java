/*
 * Immutable menu view state: the avatar images to offer, the current version text and whether the
 * sign-out dialog shows. copy replaces the fields selected by a bit mask, and equals and hashCode
 * cover all three fields.
 */
package profile;

import java.util.List;
import java.util.Objects;

import tv.accedo.elevate.domain.model.cms.AvatarImageItem;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewState {
    public final List<AvatarImageItem> avatarImages;
    public final String currentVersion;
    public final boolean signOutDialogVisible;

    /**
     * The constructor takes currentVersion before avatarImages, unlike the field order; since one
     * is a String and the other a List, passing them swapped fails to compile.
     */
    public ProfileViewState(String currentVersion, List<AvatarImageItem> avatarImages, boolean signOutDialogVisible) {
        Intrinsics.checkNotNullParameter(avatarImages, "avatarImages");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        this.avatarImages = avatarImages;
        this.currentVersion = currentVersion;
        this.signOutDialogVisible = signOutDialogVisible;
    }

    // A set bit in mask keeps the current value of the matching field.
    public static ProfileViewState copy(ProfileViewState profileViewState, List avatarImages, String currentVersion, boolean signOutDialogVisible, int mask) {
        // Bits: 1 avatarImages, 2 currentVersion, 4 signOutDialogVisible. Mask 4 takes a new list
        // and version and keeps the dialog flag; mask 0 replaces all three.
        if ((mask & 1) != 0) {
            avatarImages = profileViewState.avatarImages;
        }
        if ((mask & 2) != 0) {
            currentVersion = profileViewState.currentVersion;
        }
        if ((mask & 4) != 0) {
            signOutDialogVisible = profileViewState.signOutDialogVisible;
        }
        Objects.requireNonNull(profileViewState);
        // The list parameter is a raw List, so its element type is not checked here.
        Intrinsics.checkNotNullParameter(avatarImages, "avatarImages");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        // The arguments are reordered to match the constructor.
        return new ProfileViewState(currentVersion, avatarImages, signOutDialogVisible);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileViewState)) {
            return false;
        }
        ProfileViewState profileViewState = (ProfileViewState) obj;
        return Intrinsics.areEqual((Object) this.avatarImages, (Object) profileViewState.avatarImages) && Intrinsics.areEqual((Object) this.currentVersion, (Object) profileViewState.currentVersion) && this.signOutDialogVisible == profileViewState.signOutDialogVisible;
    }

    @Override
    public int hashCode() {
        // The result equals (avatarImages*31 + currentVersion)*31 + dialog, where dialog is 1 when
        // visible and 0 otherwise.
        int combine = (this.avatarImages.hashCode() * 31 + this.currentVersion.hashCode()) * 31;
        boolean dialogVisible = this.signOutDialogVisible;
        if (dialogVisible) {
            dialogVisible = true;
        }
        return combine + (dialogVisible ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder m = new StringBuilder("ProfileViewState(avatarImages=");
        m.append(this.avatarImages);
        m.append(", currentVersion=");
        m.append(this.currentVersion);
        m.append(", signOutDialogVisible=");
        m.append(this.signOutDialogVisible);
        m.append(')');
        return m.toString();
    }
}
