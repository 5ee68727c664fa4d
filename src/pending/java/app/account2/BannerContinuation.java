package app.account2;

public final class BannerContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public BannerContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so fetchWithOptionsAlt
        // continues from its saved label. The trailing null argument passes through unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchWithOptionsAlt(null, this, this.repository, null);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
