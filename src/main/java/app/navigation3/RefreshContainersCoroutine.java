/*
 * Runs as a coroutine body that, when the auth state is ForcedLogout, reopens the web login tab.
 * It then empties every profile-type container and hands the active profile and auth state to the
 * container state manager for reloading. All the work happens in one pass of invokeSuspend with no
 * suspension point. create copies the six captured values into a fresh instance for each launch,
 * so every run shares the same State objects and view model.
 */
package app.navigation3;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber.Forest;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.utils.Helpers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import timber.log.Timber;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.containers.ContainerStateManager;
import app.containers.ModuleViewState;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;
import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.domain.model.account.ProfileType;
import tv.accedo.elevate.domain.model.cms.Container;

public final class RefreshContainersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String loginUrl;
    public final MainScreenViewModel mainScreenVm;
    /**
     * Read twice, once for the forced-logout check and again for the value passed to
     * updateProfile, so a change between the two reads is seen only by the second.
     */
    public final State authState;
    public final Function0 alertDialogActivityNotFoundState;
    public final State activeProfile;

    public RefreshContainersCoroutine(Context context, String loginUrl, MainScreenViewModel mainScreenVm,
            State authState, Function0 alertDialogActivityNotFoundState, State activeProfile,
            Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.context = context;
        this.loginUrl = loginUrl;
        this.mainScreenVm = mainScreenVm;
        this.authState = authState;
        this.alertDialogActivityNotFoundState = alertDialogActivityNotFoundState;
        this.activeProfile = activeProfile;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshContainersCoroutine(context, loginUrl, mainScreenVm, authState,
                alertDialogActivityNotFoundState, activeProfile, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance through create rather than running this one, so each run
        // starts with fresh coroutine state.
        RefreshContainersCoroutine coroutine =
                (RefreshContainersCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any tab is opened or container cleared.
        ResultKt.throwOnFailure(result);
        State authState = this.authState;
        if ((AuthState) authState.getValue() instanceof AuthState.ForcedLogout) {
            // Id 7 falls to CallbackAction's default branch, which just invokes the alert
            // callback.
            CallbackAction onActivityNotFound = new CallbackAction(alertDialogActivityNotFoundState, 7);
            String url = loginUrl;
            Helpers.openWebSignInTab(context, url, "login", onActivityNotFound);
        }
        MainScreenViewModel mainScreenVm = this.mainScreenVm;
        ContainerStateManager containersStateManager = mainScreenVm.containersStateManager;
        // containersStateManager is a late-initialised property; reading it before it is set
        // throws UninitializedPropertyAccessException and nothing is cleared.
        if (containersStateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containersStateManager");
            throw null;
        }
        ArrayList containers = containersStateManager.getContainers();
        ArrayList profileContainers = new ArrayList<>();
        Iterator iterator = containers.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Only containers whose content endpoint type is PROFILE are cleared; all others keep
            // their loaded content.
            if (((Container) next).getContentEndpointType() == Container.ContentEndpointType.PROFILE) {
                profileContainers.add(next);
            }
        }
        // Clear the content of every profile container before reloading.
        for (Container container : (ArrayList<Container>) profileContainers) {
            // A container with no flow registered under its id is skipped.
            MutableStateFlow flow = (MutableStateFlow) containersStateManager.containerFlows.get(container.getId());
            if (flow != null) {
                Object value;
                // compareAndSet retry loop: it reads the current state, builds a copy with an
                // empty item list, and retries if another writer changed the flow in between, so
                // no concurrent update is lost.
                while (!flow.compareAndSet(value = flow.getValue(),
                        ModuleViewState.copy((ModuleViewState) value, EmptyList.INSTANCE, false, false, null,
                                0, 0, false, 779))) {}
            }
        }
        // Profile and auth state are read after the clear, so the reload uses their values at that
        // moment.
        Profile profile = (Profile) activeProfile.getValue();
        AuthState currentAuthState = (AuthState) authState.getValue();
        Intrinsics.checkNotNullParameter(profile, "activeProfile");
        Intrinsics.checkNotNullParameter(currentAuthState, "authState");
        Forest forest = Timber.Forest;
        ProfileType profileType = profile.getProfileType();
        boolean loggedIn = currentAuthState.isLoggedIn();
        forest.d("[Norvia] Refreshing containers. Profile: " + profileType + ", isLoggedIn: " + loggedIn);
        // The manager is read from the view model again rather than reusing the earlier local,
        // with the same uninitialised check.
        ContainerStateManager stateManager = mainScreenVm.containersStateManager;
        if (stateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("containersStateManager");
            throw null;
        }
        stateManager.updateProfile(profile, currentAuthState);
        return Unit.INSTANCE;
    }
}
