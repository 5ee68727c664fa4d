/*
 * Re-enters AnonymousAccountRepository.fetchTitle when its coroutine resumes, passing itself as
 * the continuation; a suspension marker goes back as-is, and a finished value goes through
 * Results.boxResult.
 */
package app.account;

public final class FetchTitleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final AnonymousAccountRepository this$0;

    public FetchTitleContinuation(AnonymousAccountRepository dataStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchTitle = this$0.fetchTitle(null, this);
        // COROUTINE_SUSPENDED goes back untouched so the caller suspends, not treating the marker
        // as a title result.
        if (fetchTitle == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchTitle;
        }
        return app.common.Results.boxResult(fetchTitle);
    }
}
