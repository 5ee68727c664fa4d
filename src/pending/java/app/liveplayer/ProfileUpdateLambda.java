package app.liveplayer;

import kotlinx.coroutines.CoroutineScope;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

/**
 * Coroutine body that forwards the captured profile to the view model as a ProfileChanged event.
 */
public final class ProfileUpdateLambda extends wc.h_2 implements ed.n_2 {
    public final SBTLivePlayerViewModel viewModel;
    public final Profile profile;

    public ProfileUpdateLambda(SBTLivePlayerViewModel viewModel, Profile profile, uc.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new ProfileUpdateLambda(this.viewModel, this.profile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call builds a fresh copy bound to the given completion and runs it at once. The
        // body never suspends, so unit is always returned.
        ProfileUpdateLambda lambda = (ProfileUpdateLambda) create((CoroutineScope) obj, (uc.d_2) completion);
        qc.y_2 unit = qc.y_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        vc.a coroutineSingletons = vc.a.COROUTINE_SUSPENDED;
        ea.a.O1(obj);
        ProfileChanged profileChanged = new ProfileChanged(this.profile);
        this.viewModel.onEvent(profileChanged);
        return qc.y_2.a;
    }
}
