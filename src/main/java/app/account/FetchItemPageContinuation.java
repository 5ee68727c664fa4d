/*
 * Re-enters AnonymousAccountRepository.fetchItemPage when its coroutine resumes, passing itself as
 * the continuation; a suspension marker goes back as-is, and a finished value goes through
 * Results.boxResult.
 */
package app.account;

public final class FetchItemPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final AnonymousAccountRepository this$0;

    public FetchItemPageContinuation(AnonymousAccountRepository dataStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchItemPage = this$0.fetchItemPage(null, 0, 0, null, this);
        // The marker is returned unchanged so the caller suspends too; only a completed page
        // result is boxed.
        if (fetchItemPage == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchItemPage;
        }
        return app.common.Results.boxResult(fetchItemPage);
    }
}
