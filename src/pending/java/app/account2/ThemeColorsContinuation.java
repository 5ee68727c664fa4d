package app.account2;

public final class ThemeColorsContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public ThemeColorsContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so fetchWithOptions continues
        // from its saved label. The trailing null argument passes through unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchWithOptions(null, this, this.repository, null);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
