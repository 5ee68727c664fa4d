/*
 * Keeps a paused AuthRepository.login call: key, value and stage persist across suspension beside
 * the resumed result.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsoContinuationB extends ContinuationImpl {
    public String key;
    public Object result;
    public AuthRepository stage;
    public int label;
    public Object value;
    public final AuthRepository owner;

    public SsoContinuationB(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // With bit 31 set, label 3 becomes 0x80000003; login is then re-entered with two nulls and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return owner.login(null, null, this);
    }
}
