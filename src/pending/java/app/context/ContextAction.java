package app.context;

import android.app.Activity;
import android.content.Context;

import app.ui.callbacks.ActionCallback;
import app.state.ComposeState;
import app.util.ActivityHelper;
import app.util.Tags;
import app.utils.Helpers;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import uc.f_2;

/**
 * Zero-argument callback whose action depends on kind. Kinds 0 and 1 open a preferences store.
 * Every other value clears the task of the hosting activity.
 */
public final class ContextAction implements ActionCallback {
    public final int kind;
    public final Context context;

    public ContextAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // app.ui.callbacks.ActionCallback
    public final Object invoke() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                // Throws before any store is opened if the context is null.
                Intrinsics.checkNotNullParameter(context, "$appContext");
                return ComposeState.openPreferences(context, f_2.A2(".preferences_pb", "app_prefs"));
            case 1:
                Intrinsics.checkNotNullParameter(context, "$appContext");
                return ComposeState.openPreferences(context, "control_config");
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                // If the context has no hosting activity, nothing is cleared and Unit is still
                // returned.
                Activity findActivity = Helpers.findActivity(context);
                if (findActivity != null) {
                    int tag = Tags.TAG;
                    ActivityHelper.clearTask(findActivity);
                }
                return Unit.INSTANCE;
        }
    }
}
