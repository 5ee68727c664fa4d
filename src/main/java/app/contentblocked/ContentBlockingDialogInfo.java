/*
 * Immutable value holder for the four texts of a content-blocking dialog: a title, a message and
 * two button labels. The constructor sets all four fields once. Equality, hashing and toString all
 * cover the same four fields.
 */
package app.contentblocked;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBlockingDialogInfo {
    public final String message;
    public final String primaryButtonLabel;
    public final String secondaryButtonLabel;
    public final String title;

    /**
     * The arguments come in the order title, message, primary label, secondary label. This differs
     * from the order the fields are declared in, so check callers against this list.
     */
    public ContentBlockingDialogInfo(String str, String str2, String str3, String str4) {
        this.title = str;
        this.message = str2;
        this.primaryButtonLabel = str3;
        this.secondaryButtonLabel = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentBlockingDialogInfo)) {
            return false;
        }
        ContentBlockingDialogInfo contentBlockingDialogInfo = (ContentBlockingDialogInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals also accepts null fields.
        if (!Intrinsics.areEqual(this.title, contentBlockingDialogInfo.title) || !Intrinsics.areEqual(this.message, contentBlockingDialogInfo.message) || !Intrinsics.areEqual(this.primaryButtonLabel, contentBlockingDialogInfo.primaryButtonLabel) || !Intrinsics.areEqual(this.secondaryButtonLabel, contentBlockingDialogInfo.secondaryButtonLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((title*31 + message)*31 + primary)*31 + secondary. If every field
        // hashes to 1, the result is 30784. Each field's hashCode is called directly, so all four
        // must be non-null here.
        return this.secondaryButtonLabel.hashCode() + (this.primaryButtonLabel.hashCode() + (this.message.hashCode() + this.title.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentBlockingDialogInfo(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", primaryButtonLabel=");
        sb.append(this.primaryButtonLabel);
        sb.append(", secondaryButtonLabel=");
        return sb.append(this.secondaryButtonLabel).append(")").toString();
    }
}
