/*
 * Captures every argument of one MainScreenKt.MainScreen call, including the two change-flag ints,
 * so that call can be repeated from a (composer, int) callback. invoke null-checks each captured
 * reference except intent, in field order. It then calls MainScreen with the same values, the
 * composer it was given, and flags rebuilt from the stored changed and changed1. Fields are final
 * and set only in the constructor, so every invoke forwards the same values.
 */
package app.navigation3;

import android.content.Intent;

import java.util.List;

import ed.Function0;
import ed.Function1;
import ed.Function2;

import fa.RecomposeScopeImplKt;

import ki.ConnectivityManager;

import app.liveplayer.ViewsManager;

import kotlinx.coroutines.flow.StateFlow;

import m0.Composer;

import qc.Unit;

import uc.Intrinsics;

import tv.accedo.elevate.app.ui.main.MainScreenViewModel;
import tv.accedo.elevate.domain.model.cms.ApplicationStatus;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel;

public final class MainScreenInitLambda implements Function2 {
    /**
     * Each field is assigned once in the constructor and read only by invoke.
     */
    public final MainScreenViewModel mainScreenVm;
    public final ConnectivityManager connectivityManager;
    public final ApplicationStatus applicationStatus;
    public final SBTLivePlayerViewModel livePlayerViewModel;
    public final ViewsManager viewsManager;
    public final TopLevelNavigationItem startingDestination;
    public final List navigationMenuItems;
    public final List subNavigationItems;
    /**
     * The one captured reference that invoke does not null-check, so a null intent is passed
     * through to MainScreen unchanged.
     */
    public final Intent intent;
    public final StateFlow authStateFlow;
    public final Function1 openPlayer;
    public final Function2 onControlAppIdChange;
    public final Function0 onRetryAppInit;
    public final StateFlow activeProfileStateFlow;
    public final Function1 onActiveProfileUpdated;
    public final Function1 resolveAvatarImage;
    public final Function0 onInitError;
    public final String loginUrl;
    public final String signUpUrl;
    public final Function0 alertDialogActivityNotFoundState;
    /**
     * Flag words of the original call: changed has 1 ORed in before it is forwarded, and changed1
     * is forwarded without change.
     */
    public final int changed;
    public final int changed1;

    /**
     * The constructor only stores its arguments; no validation happens until invoke.
     */
    public MainScreenInitLambda(MainScreenViewModel mainScreenVm, ConnectivityManager connectivityManager,
            ApplicationStatus applicationStatus, SBTLivePlayerViewModel livePlayerViewModel, ViewsManager viewsManager,
            TopLevelNavigationItem startingDestination, List navigationMenuItems, List subNavigationItems,
            Intent intent, StateFlow authStateFlow, Function1 openPlayer, Function2 onControlAppIdChange,
            Function0 onRetryAppInit, StateFlow activeProfileStateFlow, Function1 onActiveProfileUpdated,
            Function1 resolveAvatarImage, Function0 onInitError, String loginUrl, String signUpUrl,
            Function0 alertDialogActivityNotFoundState, int changed, int changed1) {
        this.mainScreenVm = mainScreenVm;
        this.connectivityManager = connectivityManager;
        this.applicationStatus = applicationStatus;
        this.livePlayerViewModel = livePlayerViewModel;
        this.viewsManager = viewsManager;
        this.startingDestination = startingDestination;
        this.navigationMenuItems = navigationMenuItems;
        this.subNavigationItems = subNavigationItems;
        this.intent = intent;
        this.authStateFlow = authStateFlow;
        this.openPlayer = openPlayer;
        this.onControlAppIdChange = onControlAppIdChange;
        this.onRetryAppInit = onRetryAppInit;
        this.activeProfileStateFlow = activeProfileStateFlow;
        this.onActiveProfileUpdated = onActiveProfileUpdated;
        this.resolveAvatarImage = resolveAvatarImage;
        this.onInitError = onInitError;
        this.loginUrl = loginUrl;
        this.signUpUrl = signUpUrl;
        this.alertDialogActivityNotFoundState = alertDialogActivityNotFoundState;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Intent intent = this.intent;
        // The composer comes from the caller. The int argument that follows is unboxed, which
        // throws on null or a non-Integer, and its value is then ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        MainScreenViewModel mainScreenVm = this.mainScreenVm;
        // The checks run in field order before MainScreen is called, so the first null field stops
        // the call before any of MainScreen runs.
        Intrinsics.checkNotNullParameter(mainScreenVm, "$mainScreenVm");
        ConnectivityManager connectivityManager = this.connectivityManager;
        Intrinsics.checkNotNullParameter(connectivityManager, "$connectivityManager");
        ApplicationStatus applicationStatus = this.applicationStatus;
        Intrinsics.checkNotNullParameter(applicationStatus, "$applicationStatus");
        SBTLivePlayerViewModel livePlayerViewModel = this.livePlayerViewModel;
        Intrinsics.checkNotNullParameter(livePlayerViewModel, "$livePlayerViewModel");
        ViewsManager viewsManager = this.viewsManager;
        Intrinsics.checkNotNullParameter(viewsManager, "$viewsManager");
        TopLevelNavigationItem startingDestination = this.startingDestination;
        Intrinsics.checkNotNullParameter(startingDestination, "$startingDestination");
        List navigationMenuItems = this.navigationMenuItems;
        Intrinsics.checkNotNullParameter(navigationMenuItems, "$navigationMenuItems");
        List subNavigationItems = this.subNavigationItems;
        Intrinsics.checkNotNullParameter(subNavigationItems, "$subNavigationItems");
        StateFlow authStateFlow = this.authStateFlow;
        Intrinsics.checkNotNullParameter(authStateFlow, "$authStateFlow");
        Function1 openPlayer = this.openPlayer;
        Intrinsics.checkNotNullParameter(openPlayer, "$openPlayer");
        Function2 onControlAppIdChange = this.onControlAppIdChange;
        Intrinsics.checkNotNullParameter(onControlAppIdChange, "$onControlAppIdChange");
        Function0 onRetryAppInit = this.onRetryAppInit;
        Intrinsics.checkNotNullParameter(onRetryAppInit, "$onRetryAppInit");
        StateFlow activeProfileStateFlow = this.activeProfileStateFlow;
        Intrinsics.checkNotNullParameter(activeProfileStateFlow, "$activeProfileStateFlow");
        Function1 onActiveProfileUpdated = this.onActiveProfileUpdated;
        Intrinsics.checkNotNullParameter(onActiveProfileUpdated, "$onActiveProfileUpdated");
        Function1 resolveAvatarImage = this.resolveAvatarImage;
        Intrinsics.checkNotNullParameter(resolveAvatarImage, "$resolveAvatarImage");
        Function0 onInitError = this.onInitError;
        Intrinsics.checkNotNullParameter(onInitError, "$onInitError");
        String loginUrl = this.loginUrl;
        Intrinsics.checkNotNullParameter(loginUrl, "$loginUrl");
        String signUpUrl = this.signUpUrl;
        Intrinsics.checkNotNullParameter(signUpUrl, "$signUpUrl");
        Function0 alertDialogActivityNotFoundState = this.alertDialogActivityNotFoundState;
        Intrinsics.checkNotNullParameter(alertDialogActivityNotFoundState, "$alertDialogActivityNotFoundState");
        // Arguments follow the constructor's order, with the composer inserted before the two flag
        // values. Changing either order can silently swap values of the same type, such as
        // loginUrl and signUpUrl or navigationMenuItems and subNavigationItems.
        MainScreenKt.MainScreen(mainScreenVm, connectivityManager, applicationStatus, livePlayerViewModel,
                viewsManager, startingDestination, navigationMenuItems, subNavigationItems, intent, authStateFlow,
                openPlayer, onControlAppIdChange, onRetryAppInit, activeProfileStateFlow, onActiveProfileUpdated,
                resolveAvatarImage, onInitError, loginUrl, signUpUrl, alertDialogActivityNotFoundState, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        // Whatever MainScreen produces is not used; Unit is returned on every completed call.
        return Unit.INSTANCE;
    }
}
