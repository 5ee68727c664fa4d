package app.brightcove.api;

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTCreateProfileRequest;

import uc.d_2;

import wc.c_2;

public final class CreateProfileContinuation extends c_2 {
    public SBTCreateProfileRequest request;
    public Object result;
    public AuthRepository stage;
    public int label;
    public final AuthRepository owner;

    public CreateProfileContinuation(AuthRepository authRepository, d_2 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with MIN_VALUE flags a resumption without touching the state index: label 1 becomes
        // 0x80000001 for createProfile.
        this.label |= Integer.MIN_VALUE;
        return owner.createProfile(null, this);
    }
}
