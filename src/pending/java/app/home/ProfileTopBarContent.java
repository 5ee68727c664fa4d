/*
 * Forwards a back callback, the profile view model and an avatar-change callback to one of two
 * functions when invoked with a composer. qc.c_2.z handles mode 0 and uc.f_2.B handles every other
 * mode. Both receive the same arguments, and changedFlags gets its lowest bit set via fa.c_2.p1.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tv.accedo.elevate.feature.profile.ProfileViewModel;

public final class ProfileTopBarContent implements Function2 {
    public final int mode;
    public final Function0 onNavUp;
    public final ProfileViewModel viewModel;
    public final Function0 onAvatarChangeClicked;
    public final int changedFlags;

    /**
     * mode comes last in the parameter list yet is the only value that picks the target: 0 against
     * anything else.
     */
    public ProfileTopBarContent(Function0 onNavUp, ProfileViewModel viewModel, Function0 onAvatarChangeClicked, int changedFlags, int mode) {
        this.mode = mode;
        this.onNavUp = onNavUp;
        this.viewModel = viewModel;
        this.onAvatarChangeClicked = onAvatarChangeClicked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        Function0 onNavUp = this.onNavUp;
        ProfileViewModel viewModel = this.viewModel;
        Function0 onAvatarChangeClicked = this.onAvatarChangeClicked;
        int changedFlags = this.changedFlags;
        // The mode selects which composable is restarted with the updated change flags.
        switch (mode) {
            case 0:
                {
                    m0.k_2 composer = (m0.k_2) composerParam;
                    ((Integer) changedParam).intValue();
                    uc.f_2.a1(onNavUp, "$onNavUp");
                    uc.f_2.a1(viewModel, "$viewModel");
                    uc.f_2.a1(onAvatarChangeClicked, "$onAvatarChangeClicked");
                    // Arguments are onNavUp, viewModel, onAvatarChangeClicked, composer and flags;
                    // for example, changedFlags 4 becomes 5 before p1.
                    qc.c_2.z(onNavUp, viewModel, onAvatarChangeClicked, composer, fa.c_2.p1(changedFlags | 1));
                    return unit;
                }
            default:
                {
                    m0.k_2 composer = (m0.k_2) composerParam;
                    ((Integer) changedParam).intValue();
                    uc.f_2.a1(onNavUp, "$onNavUp");
                    uc.f_2.a1(viewModel, "$viewModel");
                    uc.f_2.a1(onAvatarChangeClicked, "$onAvatarChangeClicked");
                    // Same arguments as the mode 0 call, sent to a function in a different class.
                    uc.f_2.B(onNavUp, viewModel, onAvatarChangeClicked, composer, fa.c_2.p1(changedFlags | 1));
                    return unit;
                }
        }
    }
}
