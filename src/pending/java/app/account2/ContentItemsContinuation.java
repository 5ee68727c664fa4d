package app.account2;

public final class ContentItemsContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public ContentItemsContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so fetchWithParamsAlt continues from label. A
        // suspension passes through; other outcomes are wrapped in qc.l_2.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchWithParamsAlt(null, this, this.repository, null);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
