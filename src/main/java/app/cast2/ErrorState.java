/*
 * Player event carrying an error descriptor; two instances are equal when their descriptors are
 * equal, and the no-argument constructor supplies a GeneralError.
 */
package app.cast2;

import app.error.ErrorDescriptor;
import app.error.GeneralError;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends PlayerEvent {
    public final ErrorDescriptor errorType;

    public ErrorState() {
        this(new GeneralError());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) object;
        if (!Intrinsics.areEqual(this.errorType, errorState.errorType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the descriptor alone, matching equals, so equal events share a hash code.
        return this.errorType.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(errorType=" + this.errorType + ")";
    }

    public ErrorState(ErrorDescriptor errorDescriptor) {
        super();
        // A null descriptor is rejected here, which lets hashCode and equals use it without a null
        // check.
        Intrinsics.checkNotNullParameter(errorDescriptor, "errorType");
        this.errorType = errorDescriptor;
    }
}
