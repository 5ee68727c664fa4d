package app.account;

/**
 * Resume point for AnonymousAccountRepository.fetchFavorites, which is re-entered with a null
 * argument.
 */
public final class FetchFavoritesContinuation extends wc.c_2 {

    public Object result;
    public int label;
    public final AnonymousAccountRepository this$0;

    public FetchFavoritesContinuation(AnonymousAccountRepository dataStore, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchFavorites = this$0.fetchFavorites(null, this);
        // The suspended marker is returned as is; only a finished value is wrapped in qc.l_2.
        if (fetchFavorites == vc.a.COROUTINE_SUSPENDED) {
            return fetchFavorites;
        }
        return new qc.l_2(fetchFavorites);
    }
}
