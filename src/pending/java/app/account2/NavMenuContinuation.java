package app.account2;

public final class NavMenuContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public NavMenuContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so fetchContent continues its
        // saved state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchContent(null, this, this.repository);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
