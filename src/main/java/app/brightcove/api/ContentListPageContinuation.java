/*
 * Keeps a paused AuthRepository.getContentListPage call: filter, limit, profileId and stage
 * persist across suspension, and the awaited value is stored in result.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentListPageContinuation extends ContinuationImpl {
    public String filter;
    public Object result;
    public AuthRepository stage;
    public int label;
    public int limit;
    public String profileId;
    public final AuthRepository owner;

    public ContentListPageContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns a label of 2 into 0x80000002; getContentListPage then runs again
        // with nulls, 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getContentListPage(null, null, 0, this);
    }
}
