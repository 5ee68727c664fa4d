/*
 * Body run through invokeSuspend that makes the given profile the view model's current profile.
 * create binds a new instance to the same view model and profile with a fresh completion. invoke
 * then runs that instance at once with Unit, so the body finishes without suspending.
 */
package cyneren.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel;

public final class SetActiveProfileAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProgramListViewModel viewModel;
    public final Profile profile;

    public SetActiveProfileAction(ProgramListViewModel viewModel, Profile profile, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.profile = profile;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SetActiveProfileAction(this.viewModel, this.profile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws; apart from that its
        // value is unused.
        return ((SetActiveProfileAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        kotlin.ResultKt.throwOnFailure(result);
        ProgramListViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Profile profile = this.profile;
        // A null profile is rejected here, before the state flow is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "activeProfile");
        MutableStateFlow currentProfile = viewModel.currentProfile;
        // Retries until compareAndSet succeeds, so the profile replaces whatever value is current,
        // even if another writer changed it in between.
        do {
            obj = currentProfile.getValue();
        } while (!currentProfile.compareAndSet(obj, profile));
        return kotlin.Unit.INSTANCE;
    }
}
