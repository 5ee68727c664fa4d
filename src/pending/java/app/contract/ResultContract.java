package app.contract;

import android.content.Intent;

import androidx.activity.m_2;
import androidx.recyclerview.widget.o0_2;

import runtime.Intrinsics;

public abstract class ResultContract<I, O> {
    /**
     * Null by default, meaning there is no immediate result. Subclasses may override this to
     * answer without launching.
     */
    public o0_2 getSynchronousResult(m_2 context, I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Intent createIntent(m_2 context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
