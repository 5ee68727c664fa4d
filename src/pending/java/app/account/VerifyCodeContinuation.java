/*
 * Resumes SessionRepository.verifyCode: it saves the resume value, sets the sign bit of label and
 * calls verifyCode again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping any
 * other value in a new qc.l_2.
 */
package app.account;

public final class VerifyCodeContinuation extends wc.c_2 {

    public Object result;
    /**
     * With the sign bit set, label 1 reads -2147483647.
     */
    public int label;
    public final SessionRepository this$0;

    public VerifyCodeContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object verifyCode = this$0.verifyCode(null, null, 0, this);
        if (verifyCode == vc.a.COROUTINE_SUSPENDED) {
            return verifyCode;
        }
        return new qc.l_2(verifyCode);
    }
}
