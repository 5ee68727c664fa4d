/*
 * Defers a context-based task until it is invoked. Kinds 0 and 1 each resolve a DataStore file
 * under the context, and any other kind finds the hosting activity and clears its task.
 */
package app.context;

import android.app.Activity;
import android.content.Context;

import androidx.datastore.DataStoreFile;
import app.util.ActivityHelper;
import app.utils.Helpers;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {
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
                Intrinsics.checkNotNullParameter(context, "$appContext");
                // The file name passed is app_prefs.preferences_pb, the two literals joined.
                return DataStoreFile.dataStoreFile(context, "app_prefs" + ".preferences_pb");
            case 1:
                Intrinsics.checkNotNullParameter(context, "$appContext");
                return DataStoreFile.dataStoreFile(context, "control_config");
            default:
                Intrinsics.checkNotNullParameter(context, "$context");
                Activity findActivity = Helpers.findActivity(context);
                // When no activity is found, nothing is cleared and Unit is still returned.
                if (findActivity != null) {
                    ActivityHelper.clearTask(findActivity);
                }
                return Unit.INSTANCE;
        }
    }
}
