/*
 * Singleton UI state marking a finished account deletion. Any two instances are equal, they all
 * hash to one fixed constant, and they print as Success.
 */
package app.myaccount;

public final class DeleteAccountSuccessState implements MyAccountUiState {
    public static final DeleteAccountSuccessState INSTANCE = new DeleteAccountSuccessState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountSuccessState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 561730496;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
