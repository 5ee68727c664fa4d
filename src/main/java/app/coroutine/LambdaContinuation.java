/*
 * Keeps the resume state of AnonymousSignIn.getAnonymousUserId; when resumed, invokeSuspend stores
 * the incoming result and calls getAnonymousUserId again with this object as its continuation.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation of the suspending {@link AnonymousSignIn#getAnonymousUserId} call.
 */
public final class LambdaContinuation extends ContinuationImpl
{
    public final AnonymousSignIn body;
    public Object result;
    public int label;

    public LambdaContinuation(final AnonymousSignIn body, final Continuation completion) {
        super((Continuation)completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit while leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.body.getAnonymousUserId((Continuation)this);
    }
}
