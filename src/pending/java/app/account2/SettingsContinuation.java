package app.account2;

public final class SettingsContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public SettingsContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume. Unlike the others, this step calls the instance
        // method loadDefaults on the repository.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.loadDefaults(this);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
