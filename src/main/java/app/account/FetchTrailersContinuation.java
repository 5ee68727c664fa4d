/*
 * Re-enters AnonymousAccountRepository.fetchTrailers when its coroutine resumes, passing itself as
 * the continuation; a suspension marker goes back as-is, and a finished value goes through
 * Results.boxResult.
 */
package app.account;

public final class FetchTrailersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    /**
     * Step number; after the OR, label 1 reads -2147483647, and its low bits still give step 1.
     */
    public int label;
    public final AnonymousAccountRepository this$0;

    public FetchTrailersContinuation(AnonymousAccountRepository dataStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchTrailers = this$0.fetchTrailers(null, 0, this);
        if (fetchTrailers == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchTrailers;
        }
        return app.common.Results.boxResult(fetchTrailers);
    }
}
