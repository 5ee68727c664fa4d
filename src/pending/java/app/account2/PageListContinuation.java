package app.account2;

public final class PageListContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public PageListContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit on the line above marks a resume. A suspension passes through
        // unchanged; any finished value from fetchNavMenu is wrapped in qc.l_2.
        Object outcome = CmsRepository.fetchNavMenu(null, this, this.repository);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
