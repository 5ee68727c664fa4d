package app.account2;

public final class LocalesContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public LocalesContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so deleteAccount continues from label. A suspension
        // is returned as is; anything else is wrapped.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.deleteAccount(null, this, this.repository);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
