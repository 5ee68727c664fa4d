/*
 * Body run through invokeSuspend that sets the view model's currentProfile to the given profile.
 * create binds a new instance to the same view model and profile with the given completion. invoke
 * runs that instance immediately, with qc.y_2.a as the resume value.
 */
package cyneren.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel;

public final class SetActiveProfileCommand extends wc.h_2 implements ed.n_2 {
    public final ProgramListViewModel viewModel;
    public final Profile profile;

    public SetActiveProfileCommand(ProgramListViewModel viewModel, Profile profile, uc.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new SetActiveProfileCommand(this.viewModel, this.profile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope makes the cast throw.
        return ((SetActiveProfileCommand) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(qc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object objValue;
        ea.a.O1(result);
        ProgramListViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Profile profile = this.profile;
        uc.f_2.a1(profile, "activeProfile");
        MutableStateFlow currentProfile = viewModel.currentProfile;
        // compareAndSet is retried until it succeeds, so the profile replaces any value written in
        // between.
        do {
            objValue = currentProfile.getValue();
        } while (!currentProfile.compareAndSet(objValue, profile));
        return qc.y_2.a;
    }
}
