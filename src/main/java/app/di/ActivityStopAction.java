/*
 * Wraps an activity and an integer id as a no-argument Kotlin function. When invoked, it asks the
 * activity's view model to refresh the session and returns Unit.
 */
package app.di;

import tv.accedo.elevate.app.ElevateActivity;

public final class ActivityStopAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final ElevateActivity activity;

    public ActivityStopAction(ElevateActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int actionId = this.id;
        ElevateActivity elevateActivity = this.activity;
        // Every id, including any outside 0 to 3, takes the same path. The ids passed in by the
        // login and signup actions therefore do not change what happens.
        switch (actionId) {
            case 0:
                elevateActivity.getViewModel().refreshSession();
                return unit;
            case 1:
                elevateActivity.getViewModel().refreshSession();
                return unit;
            case 2:
                elevateActivity.getViewModel().refreshSession();
                return unit;
            case 3:
                elevateActivity.getViewModel().refreshSession();
                return unit;
            default:
                elevateActivity.getViewModel().refreshSession();
                return unit;
        }
    }
}
