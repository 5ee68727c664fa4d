/*
 * Wraps three no-argument actions in one Function0, with the `id` choosing the action and the
 * captured view model and three untyped objects cast to the types that action needs. Ids 0 and 1
 * hide the content-blocked dialog on the main screen view model, then open a web sign-in tab for
 * "login" or "signup" with a CallbackAction that runs the stored alert callback. Any other id
 * hides the live player and either closes and minimizes it or only minimizes it, depending on the
 * current route. Callers must pair each id with captures of the matching types, because invoke
 * casts them without checking.
 */
package app.navigation3;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import app.utils.Helpers;

import app.liveplayer.OnCloseRequestEvent;
import app.liveplayer.LivePlayerViewState;
import app.liveplayer.LivePlayerStateHolder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

public final class AuthLaunchAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    /**
     * Cast by id: MainScreenViewModel for ids 0 and 1, SBTLivePlayerViewModel for every other id;
     * a mismatched pairing fails with ClassCastException inside invoke.
     */
    public final ViewModel viewModel;
    /**
     * Holds a Context for ids 0 and 1 and a LivePlayerStateHolder otherwise; the second and third
     * captures likewise switch between a URL string and a callback, or a MutableState and a State.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    public AuthLaunchAction(ViewModel viewModel, Object firstCapture, Object secondCapture, Object thirdCapture,
            int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        Object thirdCapture = this.thirdCapture;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        ViewModel viewModel = this.viewModel;
        switch (id) {
            case 0:
                {
                    MainScreenViewModel mainScreenVm = (MainScreenViewModel) viewModel;
                    Context context = (Context) firstCapture;
                    String loginUrl = (String) secondCapture;
                    Function0 alertDialogActivityNotFoundState = (Function0) thirdCapture;
                    // Every capture is null-checked before any side effect, so a null value throws
                    // before the dialog is touched.
                    Intrinsics.checkNotNullParameter(mainScreenVm, "$mainScreenVm");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(loginUrl, "$loginUrl");
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    // The dialog is hidden before the tab is opened, so it stays hidden whatever
                    // openWebSignInTab does afterwards.
                    mainScreenVm.setContentBlockedDialogVisible(false);
                    // CallbackAction id 3 only invokes alertDialogActivityNotFoundState; every
                    // CallbackAction id does just that.
                    Helpers.openWebSignInTab(context, loginUrl, "login",
                            new CallbackAction(alertDialogActivityNotFoundState, 3));
                    return unit;
                }
            case 1:
                {
                    MainScreenViewModel mainScreenVm = (MainScreenViewModel) viewModel;
                    Context context = (Context) firstCapture;
                    String signUpUrl = (String) secondCapture;
                    Function0 alertDialogActivityNotFoundState = (Function0) thirdCapture;
                    Intrinsics.checkNotNullParameter(mainScreenVm, "$mainScreenVm");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(signUpUrl, "$signUpUrl");
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    mainScreenVm.setContentBlockedDialogVisible(false);
                    // Same steps as id 0, with the signup URL and tag; CallbackAction id 5 behaves
                    // exactly like id 3.
                    Helpers.openWebSignInTab(context, signUpUrl, "signup",
                            new CallbackAction(alertDialogActivityNotFoundState, 5));
                    return unit;
                }
            default:
                {
                    SBTLivePlayerViewModel livePlayerViewModel = (SBTLivePlayerViewModel) viewModel;
                    LivePlayerStateHolder viewsManager = (LivePlayerStateHolder) firstCapture;
                    MutableState visibility = (MutableState) secondCapture;
                    State livePlayerViewState = (State) thirdCapture;
                    Intrinsics.checkNotNullParameter(livePlayerViewModel, "$viewModel");
                    Intrinsics.checkNotNullParameter(viewsManager, "$viewsManager");
                    Intrinsics.checkNotNullParameter(visibility, "$visibility$delegate");
                    Intrinsics.checkNotNullParameter(livePlayerViewState, "$livePlayerViewState$delegate");
                    // Visibility is cleared first, whichever minimize path follows.
                    visibility.setValue(Boolean.FALSE);
                    LivePlayerViewState state = (LivePlayerViewState) livePlayerViewState.getValue();
                    // On the hero player route the view model gets a close request and minimize is
                    // called with false; on any other route only minimize(true) runs and no close
                    // event is sent.
                    if (Intrinsics.areEqual(state.currentRoute, state.heroPlayerRoute)) {
                        livePlayerViewModel.onEvent(OnCloseRequestEvent.INSTANCE);
                        viewsManager.minimize(false);
                    } else {
                        viewsManager.minimize(true);
                    }
                    return unit;
                }
        }
    }
}
