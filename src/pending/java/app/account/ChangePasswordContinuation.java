/*
 * Resumes SessionRepository.changePassword: it saves the resume value, sets the sign bit of label
 * and calls changePassword again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and
 * wrapping any other value in a new qc.l_2.
 */
package app.account;

public final class ChangePasswordContinuation extends wc.c_2 {

    public Object result;
    public int label;
    public final SessionRepository this$0;

    public ChangePasswordContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object changePassword = this$0.changePassword(null, null, this);
        if (changePassword == vc.a.COROUTINE_SUSPENDED) {
            // The marker stays unwrapped so the caller suspends too.
            return changePassword;
        }
        return new qc.l_2(changePassword);
    }
}
