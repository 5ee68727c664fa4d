/*
 * Resumes SessionRepository.registerDevice: it saves the resume value, sets the sign bit of label
 * and calls registerDevice again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and
 * wrapping any other value in a new qc.l_2.
 */
package app.account;

public final class RegisterDeviceContinuation extends wc.c_2 {

    public Object result;
    /**
     * With the sign bit set, label 1 reads -2147483647.
     */
    public int label;
    public final SessionRepository this$0;

    public RegisterDeviceContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object registerDevice = this$0.registerDevice(null, null, 0, this);
        if (registerDevice == vc.a.COROUTINE_SUSPENDED) {
            return registerDevice;
        }
        return new qc.l_2(registerDevice);
    }
}
