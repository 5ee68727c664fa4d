/*
 * Resumes SessionRepository.switchProfile: it saves the resume value, sets the sign bit of label
 * and calls switchProfile again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping
 * any other value in a new qc.l_2.
 */
package app.account;

public final class SwitchProfileContinuation extends wc.c_2 {

    public Object result;
    public int label;
    public final SessionRepository this$0;

    public SwitchProfileContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object switchProfile = this$0.switchProfile(null, this);
        if (switchProfile == vc.a.COROUTINE_SUSPENDED) {
            // The marker is returned unwrapped so the caller suspends.
            return switchProfile;
        }
        return new qc.l_2(switchProfile);
    }
}
