/*
 * Resumes SessionRepository.updateProfile: it saves the resume value, sets the sign bit of label
 * and calls updateProfile again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping
 * any other value in a new qc.l_2.
 */
package app.account;

public final class UpdateProfileContinuation extends wc.c_2 {

    /**
     * Replaced by the resume value on each call.
     */
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public UpdateProfileContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object updateProfile = this$0.updateProfile(null, this);
        if (updateProfile == vc.a.COROUTINE_SUSPENDED) {
            return updateProfile;
        }
        return new qc.l_2(updateProfile);
    }
}
