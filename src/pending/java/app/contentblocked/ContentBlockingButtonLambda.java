/*
 * Composable restart body for a content-blocking button, run with a given Composer. It re-invokes
 * either ComposeState.secondaryButton or ComposeState.primaryButton with the captured modifier,
 * label, callback and flag values. lambdaId 0 picks the secondary button and any other value picks
 * the primary one. Both branches share the same captured fields, and $secondaryButtonLabel holds
 * the label for whichever button is drawn.
 */
package app.contentblocked;

import functions.ActionCallback;

import functions.SuspendFunction2;

import components.ComposeState;

import compose.Composer;

import composeutils.ComposeUtilsKt;

import core.Unit;

import runtime.Checks;

import ui.Modifier;

public final class ContentBlockingButtonLambda implements SuspendFunction2 {
    public final int $$changed;
    public final int $$default;
    // Selects the secondary (0) or primary button body.
    public final int lambdaId;
    public final String $secondaryButtonLabel;
    public final Modifier $this_secondaryButton;
    public final ActionCallback $this_secondaryButton$inlined;

    /**
     * The arguments come in the order changed flags, default flags, lambdaId, modifier, label,
     * callback, and are stored under different field names.
     */
    public ContentBlockingButtonLambda(int i, int i2, int i3, Modifier modifier, String str, ActionCallback actionCallback) {
        this.lambdaId = i3;
        this.$this_secondaryButton = modifier;
        this.$secondaryButtonLabel = str;
        this.$this_secondaryButton$inlined = actionCallback;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.lambdaId;
        int i2 = this.$$changed;
        String str = this.$secondaryButtonLabel;
        switch (i) {
            case 0:
                Modifier modifier = this.$this_secondaryButton;
                ActionCallback actionCallback = this.$this_secondaryButton$inlined;
                int i3 = this.$$default;
                // The Integer second argument is unboxed and discarded; only the Composer is used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Checks.checkNotNullParameter(str, "$secondaryButtonLabel");
                // Forces bit 1 on in the changed flags before updateChangedFlags, so 6 becomes 7.
                // The default flags pass through unchanged.
                ComposeState.secondaryButton(modifier, str, actionCallback, composer, ComposeUtilsKt.updateChangedFlags(i2 | 1), i3);
                return unit;
            default:
                Modifier modifier2 = this.$this_secondaryButton;
                ActionCallback actionCallback2 = this.$this_secondaryButton$inlined;
                int i4 = this.$$default;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the null check names the label $primaryButtonLabel, although the value
                // comes from the same field as in the secondary case.
                Checks.checkNotNullParameter(str, "$primaryButtonLabel");
                ComposeState.primaryButton(modifier2, str, actionCallback2, composer2, ComposeUtilsKt.updateChangedFlags(i2 | 1), i4);
                return unit;
        }
    }
}
