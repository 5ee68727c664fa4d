/*
 * Lets a stored no-argument function be passed on as a Function0 that returns Unit; every id, 0 to
 * 6 and any other value, ends by invoking that function once. Ids 0 to 6 first null-check the
 * function, naming it in the check, while the default branch calls it directly. AuthLaunchAction
 * uses ids 3 and 5, and RefreshContainersCoroutine uses 7, which falls to the default branch.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    /**
     * Called once per invoke whatever the id; its own return value is dropped and Unit is returned
     * instead.
     */
    public final Function0 alertDialogActivityNotFoundState;

    public CallbackAction(Function0 alertDialogActivityNotFoundState, int id) {
        this.id = id;
        this.alertDialogActivityNotFoundState = alertDialogActivityNotFoundState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        Function0 alertDialogActivityNotFoundState = this.alertDialogActivityNotFoundState;
        switch (id) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState,
                            "$alertDialogActivityNotFoundState");
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
            default:
                {
                    // Reached by id 7 and by any negative or larger id; a null function here
                    // throws a plain NullPointerException on the call rather than the named
                    // parameter check.
                    alertDialogActivityNotFoundState.invoke();
                    return unit;
                }
        }
    }
}
