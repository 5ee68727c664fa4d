/*
 * Adapts a Google Play services result callback to a Kotlin coroutine: when the pending result
 * arrives, onResult resumes the wrapped continuation with it.
 */
package app.async;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result.Companion;

import kotlin.jvm.internal.Intrinsics;

public final class ContinuationResultCallback
        implements ResultCallback {
    public final CancellableContinuation continuation;

    public ContinuationResultCallback(CancellableContinuation cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onResult(Result result) {
        Intrinsics.checkNotNullParameter(result, "it");
        Companion companionValue = kotlin.Result.Companion;
        // Hands the delivered result straight to the waiting coroutine, which continues with it as
        // its value.
        this.continuation.resumeWith(result);
    }
}
