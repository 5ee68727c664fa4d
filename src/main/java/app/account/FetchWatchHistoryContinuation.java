/*
 * Re-enters AnonymousAccountRepository.fetchWatchHistory when its coroutine resumes, passing
 * itself as the continuation; a suspension marker goes back as-is, and a finished value goes
 * through Results.boxResult.
 */
package app.account;

public final class FetchWatchHistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final AnonymousAccountRepository this$0;

    public FetchWatchHistoryContinuation(AnonymousAccountRepository dataStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchWatchHistory = this$0.fetchWatchHistory(null, null, this);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too, instead of
        // receiving the marker as a watch-history value.
        if (fetchWatchHistory == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchWatchHistory;
        }
        return app.common.Results.boxResult(fetchWatchHistory);
    }
}
