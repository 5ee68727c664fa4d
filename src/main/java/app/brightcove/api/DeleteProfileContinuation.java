/*
 * Keeps a paused AuthRepository.removeFromMyList call: contentId, listId and stage persist across
 * suspension, and the awaited value is stored in result.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteProfileContinuation extends ContinuationImpl {
    public String contentId;
    public String listId;
    public Object result;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public DeleteProfileContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes 0x80000002 once the sign bit is set; removeFromMyList is then re-entered
        // with two nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.removeFromMyList(null, null, this);
    }
}
