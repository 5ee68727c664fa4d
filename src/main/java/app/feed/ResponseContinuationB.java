/*
 * Continuation object for ContentLoader.loadItem, with public slots for that call's values. When
 * resumed, it stores the incoming value and re-enters loadItem with itself as the continuation.
 */
package app.feed;

import tv.accedo.one.sdk.model.AccedoOneException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseContinuationB extends ContinuationImpl {
    public final ContentLoader owner;
    public Object result;
    public Object first;
    public Object second;
    public boolean flag;
    public Object third;
    public Object fourth;
    public int stateBits;

    public ResponseContinuationB(ContentLoader contentLoader, Continuation completion) {
        super(completion);
        this.owner = contentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AccedoOneException {
        this.result = obj;
        // Only bit 31 is set and the lower bits are kept, so a stateBits of 1 becomes 0x80000001;
        // loadItem then receives null, false and null along with this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadItem(null, false, null, this);
    }
}
