/*
 * Kotlin no-argument actions that open the login page for id 0, or the signup page for any other
 * id, through AuthNavigator. Each passes a callback that refreshes the session.
 */
package app.di;

import app.utils.AuthNavigator;

import androidx.compose.runtime.State;

import tv.accedo.elevate.app.ElevateActivity;

public final class LoginSignupActions implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final ElevateActivity activity;
    public final State applicationState;

    public LoginSignupActions(ElevateActivity activity, State applicationState, int id) {
        this.id = id;
        this.activity = activity;
        this.applicationState = applicationState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int actionId = this.id;
        State state = this.applicationState;
        ElevateActivity elevateActivity = this.activity;
        switch (actionId) {
            case 0:
                // The deep-link flag is set before opening the auth page. The URL is read from the
                // state at invoke time, so it reflects the current value rather than the value at
                // construction.
                elevateActivity.getViewModel().needsDeepLinkCheck = true;
                AuthNavigator.open(elevateActivity, ((ApplicationState) state.getValue()).loginUrl, "login", new ActivityStopAction(elevateActivity, 3));
                return unit;
            default:
                elevateActivity.getViewModel().needsDeepLinkCheck = true;
                AuthNavigator.open(elevateActivity, ((ApplicationState) state.getValue()).signUpUrl, "signup", new ActivityStopAction(elevateActivity, 2));
                return unit;
        }
    }
}
