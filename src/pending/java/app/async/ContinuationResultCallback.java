package app.async;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import qc.l_2;

import uc.f_2;

/**
 * Bridges a Play services ResultCallback to a coroutine by resuming the continuation with the
 * delivered Result.
 */
public final class ContinuationResultCallback
        implements ResultCallback {
    public final CancellableContinuation continuation;

    public ContinuationResultCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onResult(Result result) {
        f_2.a1(result, "it");
        int companionValue = l_2.b;
        // The Result object itself is the resume value. A continuation may be resumed only once,
        // so onResult must fire once.
        this.continuation.resumeWith(result);
    }
}
