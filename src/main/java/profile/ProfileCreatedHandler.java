/*
 * Suspendable callback that takes a boolean outcome of creating a profile. On success it logs and
 * resets the name edit on the ProfileViewModel it holds; on failure it only logs. Each invoke
 * builds a fresh copy carrying the outcome and runs it to completion without suspending.
 */
package profile;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import timber.log.Timber;

import tv.accedo.elevate.feature.profile.ProfileViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProfileCreatedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean success;
    public final ProfileViewModel viewModel;

    public ProfileCreatedHandler(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileCreatedHandler profileCreatedHandler = new ProfileCreatedHandler(this.viewModel, continuation);
        // The argument must be a Boolean; anything else throws ClassCastException.
        profileCreatedHandler.success = ((Boolean) obj).booleanValue();
        return profileCreatedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body is given Unit as its resume value, so throwOnFailure below lets it through.
        return ((ProfileCreatedHandler) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the frame is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        if (this.success) {
            Timber.Forest.d("Created profile successfully", new Object[0]);
            ProfileViewModel.resetNameEdit(this.viewModel);
        } else {
            Timber.Forest.d("Couldn't create profile", new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
