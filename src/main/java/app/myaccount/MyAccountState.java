/*
 * Immutable state for the account screen, pairing the delete-account content with the current
 * MyAccountUiState. DEFAULT starts from a fresh DeleteAccountContent and the idle state. copy
 * builds a new instance and uses a bit mask to choose which fields keep their current values.
 */
package app.myaccount;

import tv.accedo.elevate.domain.model.cms.DeleteAccountContent;

import kotlin.jvm.internal.Intrinsics;

public final class MyAccountState {
    public static final MyAccountState DEFAULT = new MyAccountState(new DeleteAccountContent(), UiStateIdle.INSTANCE);
    public final DeleteAccountContent deleteAccountContent;
    public final MyAccountUiState uiState;

    public MyAccountState(DeleteAccountContent deleteAccountContent2, MyAccountUiState myAccountUiState) {
        this.deleteAccountContent = deleteAccountContent2;
        this.uiState = myAccountUiState;
    }

    /**
     * Bit 1 of the mask keeps the current deleteAccountContent, and bit 2 keeps the current
     * uiState; a kept field ignores the value passed in. For example, copy(s, null, Idle, 1) keeps
     * s's content and sets the state to Idle. A field whose bit is clear takes the argument, which
     * must be non-null or the checks throw.
     */
    public static MyAccountState copy(MyAccountState myAccountState, DeleteAccountContent deleteAccountContent2, MyAccountUiState myAccountUiState, int i) {
        if ((i & 1) != 0) {
            deleteAccountContent2 = myAccountState.deleteAccountContent;
        }
        if ((i & 2) != 0) {
            myAccountUiState = myAccountState.uiState;
        }
        // Dereferences the source state, so a null source fails here even when neither bit is set.
        myAccountState.getClass();
        Intrinsics.checkNotNullParameter(deleteAccountContent2, "deleteAccountContent");
        Intrinsics.checkNotNullParameter(myAccountUiState, "uiState");
        return new MyAccountState(deleteAccountContent2, myAccountUiState);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyAccountState)) {
            return false;
        }
        MyAccountState myAccountState = (MyAccountState) obj;
        if (!Intrinsics.areEqual(this.deleteAccountContent, myAccountState.deleteAccountContent) || !Intrinsics.areEqual(this.uiState, myAccountState.uiState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies deleteAccountContent's hash by 31 and adds uiState's hash, matching the two
        // fields that equals compares.
        return this.uiState.hashCode() + (this.deleteAccountContent.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MyAccountState(deleteAccountContent=" + this.deleteAccountContent + ", uiState=" + this.uiState + ")";
    }
}
