package app.async;

import wc.c_2;

public final class SuspendingContinuation extends c_2 {
    public Object result;
    public int label;

    protected SuspendingContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value and sets the sign bit of label before loadMedia is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return CastMediaLoader.loadMedia(null, null, this);
    }
}
