/*
 * Keeps a paused AuthRepository.refreshTokens call: an SBTTokenResponse and an arbitrary value
 * persist across suspension, so a response obtained before a later suspension is still available
 * after it.
 */
package app.brightcove.api;

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTTokenResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenRefreshContinuation extends ContinuationImpl {
    public Object result;
    public SBTTokenResponse tokenResponse;
    public int label;
    public Object value;
    public final AuthRepository owner;

    public TokenRefreshContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Bit 31 is set, turning label 1 into 0x80000001, and refreshTokens is re-entered, given
        // only this object.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshTokens(this);
    }
}
