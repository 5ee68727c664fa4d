/*
 * Re-enters AnonymousAccountRepository.fetchUser when its coroutine resumes, passing itself as its
 * only argument; a suspension marker goes back as-is, and a finished value goes through
 * Results.boxResult.
 */
package app.account;

public final class FetchUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * Replaced by the resume value on every invokeSuspend call, before fetchUser is entered again.
     */
    public Object result;
    public int label;
    public final AnonymousAccountRepository this$0;

    public FetchUserContinuation(AnonymousAccountRepository dataStore, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchUser = this$0.fetchUser(this);
        if (fetchUser == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchUser;
        }
        return app.common.Results.boxResult(fetchUser);
    }
}
