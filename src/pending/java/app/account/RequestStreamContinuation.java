/*
 * Resumes SessionRepository.requestStream: it saves the resume value, sets the sign bit of label
 * and calls requestStream again with itself, returning vc.a.COROUTINE_SUSPENDED as-is and wrapping
 * any other value in a new qc.l_2.
 */
package app.account;

public final class RequestStreamContinuation extends wc.c_2 {

    public Object result;
    /**
     * OR-ing in the sign bit turns 2 into -2147483646.
     */
    public int label;
    public final SessionRepository this$0;

    public RequestStreamContinuation(SessionRepository repository, uc.d_2 continuation2) {
        super(continuation2);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object requestStream = this$0.requestStream(null, null, this);
        if (requestStream == vc.a.COROUTINE_SUSPENDED) {
            return requestStream;
        }
        return new qc.l_2(requestStream);
    }
}
