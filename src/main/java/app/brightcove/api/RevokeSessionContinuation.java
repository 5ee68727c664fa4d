/*
 * Keeps a paused AuthRepository.revokeSession call, with stage and the resumed value carried
 * across suspension.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RevokeSessionContinuation extends ContinuationImpl {
    public Object result;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public RevokeSessionContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 turns label 2 into 0x80000002, then revokeSession is re-entered, given
        // only this object.
        this.label |= Integer.MIN_VALUE;
        return owner.revokeSession(this);
    }
}
