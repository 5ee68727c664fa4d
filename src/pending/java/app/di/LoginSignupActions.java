package app.di;

import app.utils.AuthNavigator;

import m0.g3_2;

import tv.accedo.elevate.app.ElevateActivity;

public final class LoginSignupActions implements ed.a {
    public final int id;
    public final ElevateActivity activity;
    public final g3_2 applicationState;

    public LoginSignupActions(ElevateActivity activity, g3_2 applicationState, int id) {
        this.id = id;
        this.activity = activity;
        this.applicationState = applicationState;
    }

    /**
     * The flag is set before the flow opens. The URL is read from the state value at call time,
     * not at construction.
     */
    @Override
    public final Object invoke() {
        qc.y_2 unit = qc.y_2.a;
        int actionId = this.id;
        g3_2 state = this.applicationState;
        ElevateActivity elevateActivity = this.activity;
        switch (actionId) {
            case 0:
                elevateActivity.getViewModel().authRequested = true;
                // When the login flow stops, the activity's session is refreshed through
                // ActivityStopAction id 3.
                AuthNavigator.open(elevateActivity, ((ApplicationState) state.getValue()).loginUrl, "login", new ActivityStopAction(elevateActivity, 3));
                return unit;
            default:
                elevateActivity.getViewModel().authRequested = true;
                AuthNavigator.open(elevateActivity, ((ApplicationState) state.getValue()).signupUrl, "signup", new ActivityStopAction(elevateActivity, 2));
                return unit;
        }
    }
}
