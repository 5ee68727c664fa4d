/*
 * Keeps a paused AuthRepository.getCurrentUser call, holding only the resumed value, stage and the
 * label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CurrentUserContinuation extends ContinuationImpl {
    public Object result;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public CurrentUserContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set, so label 0 becomes Integer.MIN_VALUE, before getCurrentUser runs again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getCurrentUser(this);
    }
}
