/*
 * Immutable value for a PIN entry: the typed text, the profile it belongs to, and the error and
 * validity flags. copy builds a new state from a bit mask of fields to keep, and equals and
 * hashCode use all four fields. DEFAULT starts with empty text, a new Profile and both flags
 * false.
 */
package profile;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.Objects;

import tv.accedo.elevate.domain.model.account.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class PinState {
    public final TextFieldValue pin;
    public final Profile profile;
    public final boolean isError;
    public final boolean isValid;

    public static final PinState DEFAULT;

    static {
        TextFieldValue emptyPin = ProfileStates.emptyText;
        Profile profile = new Profile();
        DEFAULT = new PinState(emptyPin, profile, false, false);
    }

    /**
     * Only pin and profile are null-checked; the flags take any value.
     */
    public PinState(TextFieldValue pin, Profile profile, boolean isError, boolean isValid) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.pin = pin;
        this.profile = profile;
        this.isError = isError;
        this.isValid = isValid;
    }

    // A set bit in mask keeps the current value of the matching field.
    public static PinState copy(PinState pinState, TextFieldValue pin, Profile profile, boolean isError, boolean isValid, int mask) {
        // Bits: 1 pin, 2 profile, 4 isError, 8 isValid. Mask 11 keeps pin, profile and isValid, so
        // only isError comes from the argument.
        if ((mask & 1) != 0) {
            pin = pinState.pin;
        }
        if ((mask & 2) != 0) {
            profile = pinState.profile;
        }
        boolean newIsValid = isValid;
        if ((mask & 4) != 0) {
            isError = pinState.isError;
        }
        boolean newIsError = isError;
        if ((mask & 8) != 0) {
            newIsValid = pinState.isValid;
        }
        Objects.requireNonNull(pinState);
        // The checks run after merging, so a null argument is fine when its bit is set.
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return new PinState(pin, profile, newIsError, newIsValid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinState)) {
            return false;
        }
        PinState pinState = (PinState) obj;
        return Intrinsics.areEqual((Object) this.pin, (Object) pinState.pin) && Intrinsics.areEqual((Object) this.profile, (Object) pinState.profile) && this.isError == pinState.isError && this.isValid == pinState.isValid;
    }

    @Override
    public int hashCode() {
        // The order is pin, profile, isError, isValid with multiplier 31, and a flag adds 1 if
        // true and 0 if false, giving ((pin*31 + profile)*31 + err)*31 + valid.
        int hashCode = (this.profile.hashCode() + (this.pin.hashCode() * 31)) * 31;
        boolean error = this.isError;
        // validHash stays 1 unless isValid is false.
        int validHash = 1;
        if (error) {
            error = true;
        }
        int result = (hashCode + (error ? 1 : 0)) * 31;
        boolean valid = this.isValid;
        if (!valid) {
            validHash = valid ? 1 : 0;
        }
        return result + validHash;
    }

    @Override
    public String toString() {
        StringBuilder m = new StringBuilder("PinState(pin=");
        m.append(this.pin);
        m.append(", profile=");
        m.append(this.profile);
        m.append(", isError=");
        m.append(this.isError);
        m.append(", isValid=");
        m.append(this.isValid);
        m.append(')');
        return m.toString();
    }
}
