package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class ContinueWatchingSortedContinuation extends c_2 {
    public String filter;
    public Object result;
    public AuthRepository stage;
    public int label;
    public int limit;
    public String profileId;
    public final AuthRepository owner;

    public ContinueWatchingSortedContinuation(AuthRepository authRepository, d_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with MIN_VALUE leaves the low bits, e.g. label 2 becomes 0x80000002, before
        // getContinueWatchingSorted resumes.
        this.label |= Integer.MIN_VALUE;
        return owner.getContinueWatchingSorted(null, null, 0, this);
    }
}
