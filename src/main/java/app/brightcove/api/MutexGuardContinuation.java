/*
 * Keeps a paused AuthRepository.getValidAccessToken call: a Mutex and an arbitrary value are
 * carried across suspension alongside the resumed result.
 */
package app.brightcove.api;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MutexGuardContinuation extends ContinuationImpl {
    public Object result;
    public Mutex mutex;
    public int label;
    public Object value;
    public final AuthRepository owner;

    public MutexGuardContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit turns label 1 into 0x80000001; getValidAccessToken is then
        // re-entered, given only this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getValidAccessToken(this);
    }
}
