package app.account2;

public final class UserPreferencesContinuation extends wc.c_2 {
    public Object result;
    public int label;
    public final CmsRepository repository;

    public UserPreferencesContinuation(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed. fetchUserPrefs takes the
        // repository first here, unlike the calls that pass null first.
        this.label |= Integer.MIN_VALUE;
        Object outcome = CmsRepository.fetchUserPrefs(this.repository, this);
        return outcome == vc.a.COROUTINE_SUSPENDED ? outcome : new qc.l_2(outcome);
    }
}
