package app.account2;

/**
 * Resumable step for CmsRepository.fetchPage. Its state lives in result and label between
 * suspensions.
 */
public final class AppConfigContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public AppConfigContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchPage that this continuation is being resumed, so it
        // carries on from the saved label.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchPage(null, this, this.repository);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
