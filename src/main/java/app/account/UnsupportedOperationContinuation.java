/*
 * Re-enters AnonymousAccountRepository.unsupportedOperation when its coroutine resumes, passing
 * itself as its only argument; a suspension marker goes back as-is, and a finished value goes
 * through Results.boxResult.
 */
package app.account;

public final class UnsupportedOperationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    /**
     * Step number; with the sign bit set, label 1 reads 0x80000001 = -2147483647 and the low bits
     * are unchanged.
     */
    public int label;
    public final AnonymousAccountRepository this$0;

    public UnsupportedOperationContinuation(AnonymousAccountRepository dataStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object unsupportedOperation = this$0.unsupportedOperation(this);
        if (unsupportedOperation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return unsupportedOperation;
        }
        return app.common.Results.boxResult(unsupportedOperation);
    }
}
