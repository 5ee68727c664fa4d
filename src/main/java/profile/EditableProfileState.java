/*
 * Immutable value holding the state of a profile edit form: the name text field, error and enabled
 * flags, profile type, chosen avatar and the profile being edited. New states come from copy,
 * which takes a bit mask saying which fields to keep. equals, hashCode and toString cover all six
 * fields, so two states with the same values compare equal. DEFAULT gives a blank starting form.
 */
package profile;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.Objects;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.account.ProfileType;
import tv.accedo.elevate.domain.model.cms.AvatarImageItem;

import kotlin.jvm.internal.Intrinsics;

public final class EditableProfileState {
    public final TextFieldValue name;
    public final boolean isError;
    public final boolean isEnabled;
    public final ProfileType profileType;
    public final AvatarImageItem selectedAvatar;
    public final Profile activeProfile;

    /**
     * Blank form: empty name from ProfileStates.emptyText, the Adult type, the default avatar from
     * AvatarImageItem's companion, a new Profile, and both flags false.
     */
    public static final EditableProfileState DEFAULT;

    static {
        TextFieldValue emptyName = ProfileStates.emptyText;
        ProfileType profileType = ProfileType.Adult;
        DEFAULT = new EditableProfileState(emptyName, false, false, profileType, AvatarImageItem.Companion.getDEFAULT(), new Profile());
    }

    /**
     * Only the four reference fields are null-checked, and a null among them throws before any
     * field is set.
     */
    public EditableProfileState(TextFieldValue name, boolean isError, boolean isEnabled, ProfileType profileType, AvatarImageItem avatarImageItem, Profile profile) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(profileType, "profileType");
        Intrinsics.checkNotNullParameter(avatarImageItem, "selectedAvatar");
        Intrinsics.checkNotNullParameter(profile, "activeProfile");
        this.name = name;
        this.isError = isError;
        this.isEnabled = isEnabled;
        this.profileType = profileType;
        this.selectedAvatar = avatarImageItem;
        this.activeProfile = profile;
    }

    // A set bit in mask keeps the current value of the matching field.
    public static EditableProfileState copy(EditableProfileState editableProfileState, TextFieldValue name, boolean isError, boolean isEnabled, ProfileType profileType, AvatarImageItem avatarImageItem, Profile profile, int mask) {
        // Bits map in field order: 1 name, 2 isError, 4 isEnabled, 8 profileType, 16
        // selectedAvatar, 32 activeProfile. With mask 62, name is taken from the arguments and
        // every other field is kept.
        TextFieldValue newName = (mask & 1) != 0 ? editableProfileState.name : name;
        boolean newIsError = (mask & 2) != 0 ? editableProfileState.isError : isError;
        boolean newIsEnabled = (mask & 4) != 0 ? editableProfileState.isEnabled : isEnabled;
        if ((mask & 8) != 0) {
            profileType = editableProfileState.profileType;
        }
        if ((mask & 16) != 0) {
            avatarImageItem = editableProfileState.selectedAvatar;
        }
        if ((mask & 32) != 0) {
            profile = editableProfileState.activeProfile;
        }
        Objects.requireNonNull(editableProfileState);
        // The null checks run on the merged values, so a null argument is accepted when its bit is
        // set and the kept field is used instead.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(profileType, "profileType");
        Intrinsics.checkNotNullParameter(avatarImageItem, "selectedAvatar");
        Intrinsics.checkNotNullParameter(profile, "activeProfile");
        return new EditableProfileState(newName, newIsError, newIsEnabled, profileType, avatarImageItem, profile);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditableProfileState)) {
            return false;
        }
        EditableProfileState editableProfileState = (EditableProfileState) obj;
        // profileType is compared by reference with ==, while the other object fields use
        // areEqual.
        return Intrinsics.areEqual((Object) this.name, (Object) editableProfileState.name) && this.isError == editableProfileState.isError && this.isEnabled == editableProfileState.isEnabled && this.profileType == editableProfileState.profileType && Intrinsics.areEqual((Object) this.selectedAvatar, (Object) editableProfileState.selectedAvatar) && Intrinsics.areEqual((Object) this.activeProfile, (Object) editableProfileState.activeProfile);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from name; each
        // boolean adds 1 when true and 0 when false.
        int hashCode = this.name.hashCode() * 31;
        boolean error = this.isError;
        // enabledHash starts at 1 and drops to 0 only when isEnabled is false.
        int enabledHash = 1;
        if (error) {
            error = true;
        }
        int result = (hashCode + (error ? 1 : 0)) * 31;
        boolean enabled = this.isEnabled;
        if (!enabled) {
            enabledHash = enabled ? 1 : 0;
        }
        // Expanded, the result is ((((name*31 + err)*31 + enabled)*31 + profileType)*31 +
        // selectedAvatar)*31 + activeProfile.
        return this.activeProfile.hashCode() + ((this.selectedAvatar.hashCode() + ((this.profileType.hashCode() + ((result + enabledHash) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder m = new StringBuilder("EditableProfileState(name=");
        m.append(this.name);
        m.append(", isError=");
        m.append(this.isError);
        m.append(", isEnabled=");
        m.append(this.isEnabled);
        m.append(", profileType=");
        m.append(this.profileType);
        m.append(", selectedAvatar=");
        m.append(this.selectedAvatar);
        m.append(", activeProfile=");
        m.append(this.activeProfile);
        m.append(')');
        return m.toString();
    }
}
