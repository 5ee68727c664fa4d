/*
 * Suspendable callback that takes a Pair whose second element is an ApplicationConfiguration, and
 * copies its avatar list and current version into the view model's menu state. It reads the shared
 * MutableStateFlow, builds a replacement with ProfileViewState.copy and writes it with
 * compareAndSet, leaving the sign-out dialog flag as it was.
 */
package profile;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;
import kotlin.Unit;

import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProfileMenuStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object configurations;
    public final ProfileMenuViewModel viewModel;

    public ProfileMenuStateUpdater(ProfileMenuViewModel profileMenuViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileMenuViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileMenuStateUpdater profileMenuStateUpdater = new ProfileMenuStateUpdater(this.viewModel, continuation);
        // The Pair is stored untyped and cast back in invokeSuspend; invoke casts it first, so a
        // non-Pair fails there.
        profileMenuStateUpdater.configurations = obj;
        return profileMenuStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileMenuStateUpdater) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the second component of the pair is read.
        Pair pair = (Pair) this.configurations;
        MutableStateFlow menuState = this.viewModel._menuState;
        Object value;
        ProfileViewState state;
        // Retry until the avatar list and version are applied atomically
        do {
            value = menuState.getValue();
            state = (ProfileViewState) value;
        } while (!menuState.compareAndSet(value, ProfileViewState.copy(state, ((ApplicationConfiguration) pair.getSecond()).getAvatarImageList(), ((ApplicationConfiguration) pair.getSecond()).getCurrentVersion(), false, 4)));
        return Unit.INSTANCE;
    }
}
