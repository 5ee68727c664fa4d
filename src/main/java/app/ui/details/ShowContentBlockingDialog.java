/*
 * A DetailsAction asking for a content-blocking dialog; it carries the block type and compares by
 * it.
 */
package app.ui.details;

import app.contentblocked.ContentBlockType;

public final class ShowContentBlockingDialog extends DetailsAction {
    public final ContentBlockType blockType;

    public ShowContentBlockingDialog(ContentBlockType contentBlockType) {
        this.blockType = contentBlockType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowContentBlockingDialog)) {
            return false;
        } else if (this.blockType != ((ShowContentBlockingDialog) obj).blockType) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Delegates to blockType so that equal actions hash alike.
        return this.blockType.hashCode();
    }

    public String toString() {
        return "ShowContentBlockingDialog(blockType=" + this.blockType + ')';
    }
}
