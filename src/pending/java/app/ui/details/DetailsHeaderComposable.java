/*
 * Function object that draws one header part of a details state, chosen by kind: 0 draws the
 * titles, 1 the logo or title, and any other value the description. The stored state and flags are
 * handed on with the Composer from the first argument.
 */
package app.ui.details;

import m0.Composer;

import qc.Unit;

import uc.f_2;

public final class DetailsHeaderComposable implements ed.n_2 {
    public final int kind;
    public final BaseDetailsViewState baseDetailsViewState;
    public final int changedFlags;

    public DetailsHeaderComposable(BaseDetailsViewState baseDetailsViewState, int changedFlags, int kind) {
        this.kind = kind;
        this.baseDetailsViewState = baseDetailsViewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BaseDetailsViewState viewState = this.baseDetailsViewState;
        int flags = this.changedFlags;
        switch(this.kind) {
            case 0: {
                f_2.a1(viewState, "$baseDetailsViewState");
                // All three branches set the lowest bit the same way, so changedFlags 4 reaches
                // fa.c_2.p1 as 5.
                app.ui.details.DetailsViews.showTitles(viewState, composer, fa.c_2.p1(flags | 1));
                return unit;
            }
            case 1: {
                f_2.a1(viewState, "$baseDetailsViewState");
                app.ui.details.DetailsViews.showLogoOrTitle(viewState, composer, fa.c_2.p1(flags | 1));
                return unit;
            }
            // Kind 2 and any unexpected kind fall through here, so an out-of-range kind still
            // draws the description rather than failing.
            default: {
                f_2.a1(viewState, "$baseDetailsViewState");
                app.ui.details.DetailsViews.showDescription(viewState, composer, fa.c_2.p1(flags | 1));
                return unit;
            }
        }
    }
}
