/*
 * Re-enters AnonymousAccountRepository.fetchUnimplemented when its coroutine resumes, passing
 * itself as its only argument; a suspension marker goes back as-is, and a finished value goes
 * through Results.boxResult.
 */
package app.account;

public final class FetchUnimplementedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final AnonymousAccountRepository this$0;

    public FetchUnimplementedContinuation(AnonymousAccountRepository dataStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchUnimplemented = this$0.fetchUnimplemented(this);
        // The marker is passed up unchanged so the caller suspends as well; any other value,
        // whatever fetchUnimplemented produced, is boxed.
        if (fetchUnimplemented == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchUnimplemented;
        }
        return app.common.Results.boxResult(fetchUnimplemented);
    }
}
