/*
 * Resumes SessionRepository.unregisterDevice: it saves the resume value, sets the sign bit of
 * label and calls unregisterDevice again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and
 * wrapping any other value in a new qc.l_2.
 */
package app.account;

public final class UnregisterDeviceContinuation extends wc.c_2 {

    public Object result;
    /**
     * OR-ing in the sign bit turns 3 into -2147483645.
     */
    public int label;
    public final SessionRepository this$0;

    public UnregisterDeviceContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object unregisterDevice = this$0.unregisterDevice(null, null, 0, this);
        if (unregisterDevice == vc.a.COROUTINE_SUSPENDED) {
            return unregisterDevice;
        }
        return new qc.l_2(unregisterDevice);
    }
}
