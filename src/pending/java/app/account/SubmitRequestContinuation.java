/*
 * Resumes SessionRepository.submitRequest: it saves the resume value, sets the sign bit of label
 * and calls submitRequest again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping
 * any other value in a new qc.l_2.
 */
package app.account;

public final class SubmitRequestContinuation extends wc.c_2 {

    public SessionRepository sourceRepository;
    public String key;
    public String name;
    public Object result;
    /**
     * Step number kept in the low bits; after the OR with Integer.MIN_VALUE, label 2 reads
     * -2147483646.
     */
    public int label;
    public final SessionRepository this$0;

    public SubmitRequestContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object submitRequest = this$0.submitRequest(null, null, this);
        if (submitRequest == vc.a.COROUTINE_SUSPENDED) {
            return submitRequest;
        }
        return new qc.l_2(submitRequest);
    }
}
