/*
 * Function object that draws one string with a composable chosen by kind: 0 gives title text, 1 a
 * caption, 2 body text, 3 goes to ld.g0_2.i, and any other value to f_2.p. It stores the text and
 * flags at construction and passes them on with the Composer from its first argument.
 */
package app.ui.details;

import m0.Composer;

import qc.Unit;

import uc.f_2;

public final class DetailsTextComposable implements ed.n_2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    public DetailsTextComposable(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String text = this.text;
        int flags = this.changedFlags;
        switch(this.kind) {
            case 0: 
                f_2.a1(text, "$showTitle");
                // These callees take the flags first and the text last, the reverse of the
                // state-based composables; flags | 1 turns 0 into 1.
                app.ui.details.DetailsViews.showTitleText(fa.c_2.p1(flags | 1), composer, text);
                return unit;
            case 1: 
                f_2.a1(text, "$titleText");
                app.ui.details.DetailsSections.showCaption(fa.c_2.p1(flags | 1), composer, text);
                return unit;
            case 2: 
                f_2.a1(text, "$detailText");
                app.ui.details.DetailsSections.showBodyText(fa.c_2.p1(flags | 1), composer, text);
                return unit;
            case 3: 
                f_2.a1(text, "$buildInfo");
                ld.g0_2.i(fa.c_2.p1(flags | 1), composer, text);
                return unit;
            // The default branch runs no check on the text before passing it on.
            default: 
                f_2.p(fa.c_2.p1(flags | 1), composer, text);
                return unit;
        }
    }
}
