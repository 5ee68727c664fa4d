/*
 * Keeps a paused AuthRepository.logout call, with stage and the resumed value carried across
 * suspension.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsoContinuationD extends ContinuationImpl {
    public Object result;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public SsoContinuationD(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 makes label 0 equal Integer.MIN_VALUE before logout is re-entered, given
        // only this object.
        this.label |= Integer.MIN_VALUE;
        return owner.logout(this);
    }
}
