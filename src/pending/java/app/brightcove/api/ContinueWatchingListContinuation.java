package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class ContinueWatchingListContinuation extends c_2 {
    public String filter;
    public Object result;
    public AuthRepository stage;
    public int label;
    public int limit;
    public String profileId;
    public final AuthRepository owner;

    public ContinueWatchingListContinuation(AuthRepository authRepository, d_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with MIN_VALUE flags a resumption and keeps the state index, e.g. label 2 becomes
        // 0x80000002 for getContinueWatchingList.
        this.label |= Integer.MIN_VALUE;
        return owner.getContinueWatchingList(null, null, 0, this);
    }
}
