/*
 * Contract whose input is already an Intent: createIntent returns it unchanged, and parseResult
 * wraps the result code and the returned Intent, which may be null, in an ActivityResult.
 */
package app.contract;

import android.content.Intent;

import androidx.activity.m_2;
import androidx.activity.result.ActivityResult;

import runtime.Intrinsics;

public final class IntentPassthroughContract extends ResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(m_2 context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
