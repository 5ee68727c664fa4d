package app.brightcove.api;

import uc.d_2;

import wc.c_2;

public final class ProfileDeletionContinuation extends c_2 {
    public Object result;
    public AuthRepository stage;
    public int label;
    public String profileId;
    public final AuthRepository owner;

    public ProfileDeletionContinuation(AuthRepository authRepository, d_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption while the state index stays, e.g. label 1 becomes
        // 0x80000001 for deleteProfile.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteProfile(null, this);
    }
}
