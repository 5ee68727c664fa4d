package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class SsoContinuationB extends c_2 {
    public String key;
    public Object result;
    public AuthRepository stage;
    public int label;
    public Object value;
    public final AuthRepository owner;

    public SsoContinuationB(AuthRepository authRepository, d_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Only the sign bit is set, so the state index survives: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.login(null, null, this);
    }
}
