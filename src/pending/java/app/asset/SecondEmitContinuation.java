package app.asset;

public final class SecondEmitContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final v3.u_2 this$0;

    public SecondEmitContinuation(v3.u_2 scope, uc.d_2 continuation) {
        super(continuation);
        this.this$0 = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit is re-entered with this continuation and a null
        // value.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
