/*
 * Keeps a paused AuthRepository.getUserWithToken call, holding only the resumed value and the
 * label.
 */
package app.brightcove.api;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserWithTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository owner;

    public UserWithTokenContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 3 becomes 0x80000003 once the sign bit is set; getUserWithToken then runs again
        // with null and this object.
        this.label |= Integer.MIN_VALUE;
        return owner.getUserWithToken(null, this);
    }
}
