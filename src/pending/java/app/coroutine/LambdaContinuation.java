package app.coroutine;

import coroutines.ContinuationBase;

import runtime.Continuation2;

/**
 * Continuation of the suspending {@link AnonymousSignIn#getAnonymousUserId} call.
 */
public final class LambdaContinuation extends ContinuationBase
{
    public final AnonymousSignIn body;
    public Object result;
    public int label;

    public LambdaContinuation(final AnonymousSignIn body, final Continuation2 completion) {
        super((Continuation2)completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so getAnonymousUserId continues through this
        // continuation instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.body.getAnonymousUserId((Continuation2)this);
    }
}
