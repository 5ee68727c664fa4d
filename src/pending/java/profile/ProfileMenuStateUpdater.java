package profile;

import ea.CoroutineUtils;

import ed.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import qc.Pair;
import qc.Unit;

import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel;

import uc.Continuation;

import vc.CoroutineSingletons;

import wc.SuspendLambda;

/**
 * Applies a configuration pair to the menu view state and changes only the avatar list and the
 * version.
 */
public final class ProfileMenuStateUpdater extends SuspendLambda implements Function2 {
    public Object configurations;
    public final ProfileMenuViewModel viewModel;

    public ProfileMenuStateUpdater(ProfileMenuViewModel profileMenuViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileMenuViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileMenuStateUpdater profileMenuStateUpdater = new ProfileMenuStateUpdater(this.viewModel, continuation);
        profileMenuStateUpdater.configurations = obj;
        return profileMenuStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Pair or the cast throws. Each call runs on a fresh
        // instance, so concurrent runs never share the stored pair.
        return ((ProfileMenuStateUpdater) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        Pair pair = (Pair) this.configurations;
        MutableStateFlow menuState = this.viewModel._menuState;
        Object value;
        ProfileViewState state;
        // Retry until the avatar list and version are applied atomically
        do {
            value = menuState.getValue();
            state = (ProfileViewState) value;
        } while (!menuState.compareAndSet(value, ProfileViewState.copy(state, ((ApplicationConfiguration) pair.b).getAvatarImageList(), ((ApplicationConfiguration) pair.b).getCurrentVersion(), false, 4)));
        return Unit.INSTANCE;
    }
}
