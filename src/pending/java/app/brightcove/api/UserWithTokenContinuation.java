package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class UserWithTokenContinuation extends c_2 {
    public Object result;
    public int label;
    public final AuthRepository owner;

    public UserWithTokenContinuation(AuthRepository authRepository, d_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks resumption and the state index stays, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.getUserWithToken(null, this);
    }
}
