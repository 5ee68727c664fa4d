package cyneren.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel;

/**
 * Makes profile the active profile of viewModel. create gives each run its own instance over the
 * same viewModel and profile.
 */
public final class SetActiveProfileAction extends wc.h_2 implements ed.n_2 {
    public final ProgramListViewModel viewModel;
    public final Profile profile;

    public SetActiveProfileAction(ProgramListViewModel viewModel, Profile profile, uc.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public final uc.d_2 create(Object obj, uc.d_2 completion) {
        return new SetActiveProfileAction(this.viewModel, this.profile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetActiveProfileAction) create((CoroutineScope) obj, (uc.d_2) obj2)).invokeSuspend(qc.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        ea.a.O1(result);
        ProgramListViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Profile profile = this.profile;
        uc.f_2.a1(profile, "activeProfile");
        MutableStateFlow currentProfile = viewModel.currentProfile;
        // Retries until compareAndSet succeeds and ignores the old value, so a concurrent write
        // cannot make it skip. The last successful write wins.
        do {
            obj = currentProfile.getValue();
        } while (!currentProfile.compareAndSet(obj, profile));
        return qc.y_2.a;
    }
}
