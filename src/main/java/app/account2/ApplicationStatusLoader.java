/*
 * Suspend block run on a CoroutineScope that asks the SDK control service for the application
 * status and converts it to the domain ApplicationStatus. It finishes in a single step with no
 * suspension point. The repository is the only state copied into each new instance.
 */
package app.account2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.one.sdk.model.ApplicationStatus;

public final class ApplicationStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccedoRepository repository;

    public ApplicationStatusLoader(AccedoRepository cmsRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = cmsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the repository is copied; the scope argument passed to create is not kept.
        return new ApplicationStatusLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs it at once with
        // Unit.INSTANCE.
        return ((ApplicationStatusLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A coroutine resumed with a failure rethrows it here, before any SDK call is made.
        ResultKt.throwOnFailure(obj);
        AccedoRepository cmsRepository = this.repository;
        // The SDK call runs inline on the calling thread, and a null status fails the check on the
        // next line.
        ApplicationStatus applicationStatus = cmsRepository.getAccedoOne().control().getApplicationStatus(cmsRepository.getAppContext());
        Intrinsics.checkNotNullExpressionValue(applicationStatus, "getApplicationStatus(...)");
        // UNKNOWN maps to ERROR rather than to a status of its own; any other SDK constant throws
        // NoWhenBranchMatchedException.
        switch (applicationStatus.getStatus()) {
            case MAINTENANCE:
                return tv.accedo.elevate.domain.model.cms.ApplicationStatus.MAINTENANCE;
            case ACTIVE:
                return tv.accedo.elevate.domain.model.cms.ApplicationStatus.ACTIVE;
            case UNKNOWN:
                return tv.accedo.elevate.domain.model.cms.ApplicationStatus.ERROR;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
