package app.account2;

public final class LayoutContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public LayoutContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so fetchWithParams continues from the saved label.
        // The trailing null argument is passed through unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchWithParams(null, this, this.repository, null);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
