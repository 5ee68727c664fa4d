/*
 * Function object that renders one of two action composables for a details state, chosen by kind:
 * kind 0 gives the play button and any other value gives the action bar. It keeps the state, the
 * action callback and the changed flags from construction and passes them on with the Composer
 * taken from its first argument.
 */
package app.ui.details;

import m0.Composer;

import qc.Unit;

import uc.f_2;

public final class DetailsActionComposable implements ed.n_2 {
    public final int kind;
    public final BaseDetailsViewState baseDetailsViewState;
    public final ed.k_2 onUserAction;
    public final int changedFlags;

    public DetailsActionComposable(BaseDetailsViewState baseDetailsViewState, ed.k_2 onUserAction, int changedFlags, int kind) {
        this.kind = kind;
        this.baseDetailsViewState = baseDetailsViewState;
        this.onUserAction = onUserAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BaseDetailsViewState viewState = this.baseDetailsViewState;
        ed.k_2 onUserAction = this.onUserAction;
        int flags = this.changedFlags;
        switch(this.kind) {
            case 0: {
                f_2.a1(viewState, "$baseDetailsViewState");
                f_2.a1(onUserAction, "$onUserAction");
                // flags | 1 sets the lowest bit before fa.c_2.p1 sees it, so changedFlags 6
                // becomes 7, and 7 stays 7.
                app.ui.details.DetailsViews.showPlayButton(viewState, onUserAction, composer, fa.c_2.p1(flags | 1));
                return unit;
            }
            // Every kind other than 0, for example 1 or 5, lands here.
            default: 
                f_2.a1(viewState, "$baseDetailsViewState");
                f_2.a1(onUserAction, "$onUserAction");
                app.ui.details.DetailsViews.showActionBar(viewState, onUserAction, composer, fa.c_2.p1(flags | 1));
                return unit;
        }
    }
}
