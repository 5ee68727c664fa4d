/*
 * Restart body that redraws the content-blocking dialog with a given Composer. It checks the three
 * captured callbacks for null, then calls Checks.ContentBlockingDialog with the captured flag, the
 * three callbacks and the updated change flags.
 */
package app.contentblocked;

import functions.ActionCallback;

import functions.SuspendFunction2;

import compose.Composer;

import core.Unit;

import composeutils.ComposeUtilsKt;

import runtime.Checks;

public final class ContentBlockingDialogLambda implements SuspendFunction2 {
    public final int $$changed;
    public final ActionCallback $onCloseApp;
    public final ActionCallback $onDismiss;
    public final ActionCallback $onUpdate;
    public final boolean $type;

    /**
     * Captures the flag named $type, then the close-app, update and dismiss callbacks in that
     * order, and finally the change flags.
     */
    public ContentBlockingDialogLambda(boolean z, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, int i) {
        this.$type = z;
        this.$onCloseApp = actionCallback;
        this.$onUpdate = actionCallback2;
        this.$onDismiss = actionCallback3;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.$type;
        // The Integer second argument is unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ActionCallback actionCallback = this.$onCloseApp;
        Checks.checkNotNullParameter(actionCallback, "$onCloseApp");
        ActionCallback actionCallback2 = this.$onUpdate;
        Checks.checkNotNullParameter(actionCallback2, "$onUpdate");
        ActionCallback actionCallback3 = this.$onDismiss;
        Checks.checkNotNullParameter(actionCallback3, "$onDismiss");
        // $$changed is ORed with 1 before updateChangedFlags, so 0 becomes 1 and 4 becomes 5.
        Checks.ContentBlockingDialog(z, actionCallback, actionCallback2, actionCallback3, composer, ComposeUtilsKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
