/*
 * Captures every argument of ComposeState.ProfileMenu, from the view model and auth state to five
 * navigation callbacks. On invoke it forwards them in the same order, with the composer taken from
 * the first argument. Each captured value is first handed to uc.f_2.a1 with a label. changedFlags
 * gets its lowest bit set before going through fa.c_2.p1, and nothing else is computed here.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import profilemenu.ComposeState;

import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.account.Profile;
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel;

public final class ProfileMenuContent implements Function2 {
    public final ProfileMenuViewModel viewModel;
    public final AuthState authState;
    public final Profile activeProfile;
    public final o6.r_2 navController;
    public final Function0 onLoginClicked;
    public final Function0 onHelpClicked;
    public final Function0 onTermsClicked;
    public final Function0 onMySpaceClicked;
    public final Function0 onNavigateToMyAccount;
    /**
     * Final, so the stored value never changes; only the copy passed on each invoke has bit 1 set,
     * for example 2 becomes 3.
     */
    public final int changedFlags;

    public ProfileMenuContent(ProfileMenuViewModel viewModel, AuthState authState, Profile activeProfile, o6.r_2 navController, Function0 onLoginClicked, Function0 onHelpClicked, Function0 onTermsClicked, Function0 onMySpaceClicked, Function0 onNavigateToMyAccount, int changedFlags) {
        this.viewModel = viewModel;
        this.authState = authState;
        this.activeProfile = activeProfile;
        this.navController = navController;
        this.onLoginClicked = onLoginClicked;
        this.onHelpClicked = onHelpClicked;
        this.onTermsClicked = onTermsClicked;
        this.onMySpaceClicked = onMySpaceClicked;
        this.onNavigateToMyAccount = onNavigateToMyAccount;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        m0.k_2 composer = (m0.k_2) composerParam;
        ((Integer) changedParam).intValue();
        ProfileMenuViewModel viewModel = this.viewModel;
        uc.f_2.a1(viewModel, "$viewModel");
        AuthState authState = this.authState;
        uc.f_2.a1(authState, "$authState");
        Profile activeProfile = this.activeProfile;
        uc.f_2.a1(activeProfile, "$activeProfile");
        o6.r_2 navController = this.navController;
        uc.f_2.a1(navController, "$navController");
        Function0 onLoginClicked = this.onLoginClicked;
        uc.f_2.a1(onLoginClicked, "$onLoginClicked");
        Function0 onHelpClicked = this.onHelpClicked;
        uc.f_2.a1(onHelpClicked, "$onHelpClicked");
        Function0 onTermsClicked = this.onTermsClicked;
        // The label here reads $onTermsAndConditionClicked, which differs from the field name.
        uc.f_2.a1(onTermsClicked, "$onTermsAndConditionClicked");
        Function0 onMySpaceClicked = this.onMySpaceClicked;
        uc.f_2.a1(onMySpaceClicked, "$onMySpaceClicked");
        Function0 onNavigateToMyAccount = this.onNavigateToMyAccount;
        uc.f_2.a1(onNavigateToMyAccount, "$onNavigateToMyAccount");
        // Parameter order matters here: swapping two of the Function0 callbacks would still
        // compile and wire the wrong action to a menu entry.
        ComposeState.ProfileMenu(viewModel, authState, activeProfile, navController, onLoginClicked, onHelpClicked, onTermsClicked, onMySpaceClicked, onNavigateToMyAccount, composer, fa.c_2.p1(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
