package app.account2;

public final class AppStatusContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public AppStatusContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume. fetchDefaults takes the repository first and has no
        // leading null argument.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchDefaults(this.repository, this);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
