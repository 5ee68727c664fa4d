/*
 * Runs a one-shot coroutine body that acts only when the observed PinState is valid. In that case
 * it saves that state's profile through the view model and passes the profile to the selection
 * callback. It then resets the view model's errorState flow to PinState.DEFAULT. The three
 * captured values sit in final fields so that create can copy them into a fresh instance for each
 * launch. invoke builds that instance and runs invokeSuspend at once. Nothing in the body
 * suspends, so a run returns Unit unless the incoming result holds a failure. When the state is
 * not valid, nothing changes.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import profile.PinState;

import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.profile.ProfileViewModel;

public final class ProfileLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies savePreferences and the errorState flow that is reset after a valid PIN.
     */
    public final ProfileViewModel viewModel;
    public final Function1 onProfileSelected;
    /**
     * Read three times per run, and each getValue call reads the current PinState again rather
     * than reusing one snapshot.
     */
    public final androidx.compose.runtime.State profileState;

    public ProfileLoadSuspend(ProfileViewModel viewModel, Function1 onProfileSelected, androidx.compose.runtime.State profileState, Continuation completion) {
        // Arity 2 matches the Function2 shape, and completion is the continuation this lambda
        // finishes into.
        super(2, completion);
        this.viewModel = viewModel;
        this.onProfileSelected = onProfileSelected;
        this.profileState = profileState;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        Function1 onProfileSelected = this.onProfileSelected;
        androidx.compose.runtime.State profileState = this.profileState;
        return new ProfileLoadSuspend(viewModel, onProfileSelected, profileState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is built on every call and run straight away; Unit is returned in place
        // of whatever invokeSuspend yields.
        ProfileLoadSuspend loadSuspend = (ProfileLoadSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so neither the save nor the
        // reset below happens in that case.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.runtime.State profileState = this.profileState;
        if (((PinState) profileState.getValue()).isValid) {
            Profile profile = ((PinState) profileState.getValue()).profile;
            ProfileViewModel viewModel = this.viewModel;
            // The save comes before the callback and before the error state is reset.
            viewModel.savePreferences(profile);
            Profile selectedProfile = ((PinState) profileState.getValue()).profile;
            onProfileSelected.invoke(selectedProfile);
            // Atomically reset the state flow to its default value.
            MutableStateFlow flow;
            Object current;
            // compareAndSet fails if another writer changed errorState after getValue, so the loop
            // rereads and tries again until DEFAULT is stored.
            do {
                flow = viewModel.errorState;
                Object value;
                current = value = flow.getValue();
                PinState state = (PinState) value;
            } while (!flow.compareAndSet(current, PinState.DEFAULT));
        }
        return Unit.INSTANCE;
    }
}
