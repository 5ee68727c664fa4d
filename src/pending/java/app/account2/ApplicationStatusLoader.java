package app.account2;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.one.sdk.model.ApplicationStatus;

/**
 * Maps the SDK application status to the domain status. Exceptions from the control call are not
 * caught here and reach the caller.
 */
public final class ApplicationStatusLoader extends wc.h_2 implements ed.n_2 {
    public final CmsRepository repository;

    public ApplicationStatusLoader(CmsRepository cmsRepository, uc.d_2 continuation) {
        super(2, continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 continuation) {
        return new ApplicationStatusLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs it at once with
        // qc.y_2.a.
        return ((ApplicationStatusLoader) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(qc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a suspended = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        CmsRepository cmsRepository = this.repository;
        ApplicationStatus applicationStatus = cmsRepository.cmsClient.control().getApplicationStatus(cmsRepository.appContext);
        uc.f_2.Y0(applicationStatus, "getApplicationStatus(...)");
        switch (applicationStatus.getStatus()) {
            case MAINTENANCE:
                return tv.accedo.elevate.domain.model.cms.ApplicationStatus.MAINTENANCE;
            case ACTIVE:
                return tv.accedo.elevate.domain.model.cms.ApplicationStatus.ACTIVE;
            // An UNKNOWN status from the SDK is reported as ERROR.
            case UNKNOWN:
                return tv.accedo.elevate.domain.model.cms.ApplicationStatus.ERROR;
            // Any other status throws instead of returning a value.
            default:
                throw new androidx.fragment.app.x_2(6);
        }
    }
}
