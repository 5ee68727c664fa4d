/*
 * Keeps a paused AuthRepository.getContentList call: filter, profileId and stage persist across a
 * suspension, and invokeSuspend restarts the call.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentListContinuation extends ContinuationImpl {
    public String filter;
    public Object result;
    public AuthRepository stage;
    public int label;
    public String profileId;
    public final AuthRepository owner;

    public ContentListContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit turns label 1 into 0x80000001; getContentList is then re-entered
        // with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getContentList(null, null, this);
    }
}
