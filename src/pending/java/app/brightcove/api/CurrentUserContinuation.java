package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class CurrentUserContinuation extends c_2 {
    public Object result;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public CurrentUserContinuation(AuthRepository authRepository, d_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with MIN_VALUE leaves the low bits, so label 2 becomes 0x80000002 before
        // getCurrentUser.
        this.label |= Integer.MIN_VALUE;
        return owner.getCurrentUser(this);
    }
}
