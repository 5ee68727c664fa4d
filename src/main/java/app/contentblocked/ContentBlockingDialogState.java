/*
 * Pairs a dialog visibility flag with the ContentBlockType the dialog shows, with value equality
 * over both fields.
 */
package app.contentblocked;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBlockingDialogState {
    public final ContentBlockType blockedDialogType;
    public final boolean isDialogVisible;

    public ContentBlockingDialogState(int i) {
        // Visibility is always false here. Bit 2 of the mask picks ContentBlockType.LoginRequired,
        // so masks 2 and 3 both do. A mask without bit 2 passes null to the other constructor, and
        // its null check throws.
        this(false, (i & 2) != 0 ? ContentBlockType.LoginRequired : null);
    }

    public ContentBlockingDialogState(boolean z, ContentBlockType contentBlockType) {
        Intrinsics.checkNotNullParameter(contentBlockType, "blockedDialogType");
        this.isDialogVisible = z;
        this.blockedDialogType = contentBlockType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentBlockingDialogState)) {
            return false;
        }
        ContentBlockingDialogState contentBlockingDialogState = (ContentBlockingDialogState) obj;
        // The type is compared with != because enum constants are singletons.
        if (this.isDialogVisible != contentBlockingDialogState.isDialogVisible || this.blockedDialogType != contentBlockingDialogState.blockedDialogType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int z = this.isDialogVisible ? 1 : 0;
        // Visible maps to 1 and hidden to 0, so the result is the type's hash, plus 31 when the
        // dialog is visible.
        return this.blockedDialogType.hashCode() + (z * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentBlockingDialogState(isDialogVisible=");
        sb.append(this.isDialogVisible);
        sb.append(", blockedDialogType=");
        sb.append(this.blockedDialogType);
        sb.append(")");
        return sb.toString();
    }
}
