/*
 * Resumes SessionRepository.removeAccount: it saves the resume value, sets the sign bit of label
 * and calls removeAccount again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping
 * any other value in a new qc.l_2.
 */
package app.account;

public final class RemoveAccountContinuation extends wc.c_2 {

    public Object result;
    public int label;
    public final SessionRepository this$0;

    public RemoveAccountContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object removeAccount = this$0.removeAccount(null, this);
        if (removeAccount == vc.a.COROUTINE_SUSPENDED) {
            // The marker stays unwrapped so the caller suspends.
            return removeAccount;
        }
        return new qc.l_2(removeAccount);
    }
}
