/*
 * Coroutine body that forwards a profile to the view model as a ProfileChanged event and runs to
 * completion without suspending. A new instance is created for each launch, with the same view
 * model and profile.
 */
package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ProfileUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SBTLivePlayerViewModel viewModel;
    public final Profile profile;

    public ProfileUpdateLambda(SBTLivePlayerViewModel viewModel, Profile profile, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A fresh copy per launch, so each run has its own continuation.
        return new ProfileUpdateLambda(this.viewModel, this.profile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ProfileUpdateLambda lambda = (ProfileUpdateLambda) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit here, so its result is dropped.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Construction throws if the captured profile is null, before the view model sees any
        // event.
        ProfileChanged profileChanged = new ProfileChanged(this.profile);
        this.viewModel.onEvent(profileChanged);
        return Unit.INSTANCE;
    }
}
