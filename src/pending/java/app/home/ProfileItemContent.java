/*
 * Holds one profile item's arguments and, when invoked with a composer, passes them to one of two
 * uc.f_2 functions. X handles mode 0 and Z handles any other mode. Both paths use the same
 * argument list and set the lowest bit of changedFlags before handing it to fa.c_2.p1. The mode
 * arrives as the last constructor argument rather than through separate constructors.
 */
package app.home;

import tv.accedo.elevate.domain.model.account.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileItemContent implements Function2 {
    /**
     * Compared only against 0, so 1, -1 or any other value takes the Z branch.
     */
    public final int mode;
    public final Profile profile;
    public final boolean isSelected;
    public final Function1 onProfileSelectedCallback;
    public final Function1 onEditProfileClicked;
    public final Function0 onCreateProfileClicked;
    public final String avatarUrl;
    public final int changedFlags;

    /**
     * mode is stored first although it is the last parameter.
     */
    public ProfileItemContent(Profile profile, boolean isSelected, Function1 onProfileSelectedCallback, Function1 onEditProfileClicked, Function0 onCreateProfileClicked, String avatarUrl, int changedFlags, int mode) {
        this.mode = mode;
        this.profile = profile;
        this.isSelected = isSelected;
        this.onProfileSelectedCallback = onProfileSelectedCallback;
        this.onEditProfileClicked = onEditProfileClicked;
        this.onCreateProfileClicked = onCreateProfileClicked;
        this.avatarUrl = avatarUrl;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        int changedFlags = this.changedFlags;
        // All captured values are read into locals before the switch, since both branches use the
        // same set.
        String avatarUrl = this.avatarUrl;
        Function0 onCreateProfileClicked = this.onCreateProfileClicked;
        Function1 onEditProfileClicked = this.onEditProfileClicked;
        Function1 onProfileSelectedCallback = this.onProfileSelectedCallback;
        Profile profile = this.profile;
        // The mode selects which composable is restarted with the updated change flags.
        switch (mode) {
            case 0:
                {
                    boolean isSelected = this.isSelected;
                    m0.k_2 composer = (m0.k_2) composerParam;
                    ((Integer) changedParam).intValue();
                    uc.f_2.a1(profile, "$profile");
                    uc.f_2.a1(onProfileSelectedCallback, "$onProfileSelected");
                    uc.f_2.a1(onEditProfileClicked, "$onEditProfileClicked");
                    uc.f_2.a1(onCreateProfileClicked, "$onCreateProfileClicked");
                    uc.f_2.a1(avatarUrl, "$avatarUrl");
                    // Argument order is profile, isSelected, the three callbacks, avatarUrl,
                    // composer, flags; with changedFlags 0, fa.c_2.p1 receives 1, and with 4 it
                    // receives 5.
                    uc.f_2.X(profile, isSelected, onProfileSelectedCallback, onEditProfileClicked, onCreateProfileClicked, avatarUrl, composer, fa.c_2.p1(changedFlags | 1));
                    return unit;
                }
            default:
                {
                    boolean isSelected = this.isSelected;
                    m0.k_2 composer = (m0.k_2) composerParam;
                    ((Integer) changedParam).intValue();
                    uc.f_2.a1(profile, "$profile");
                    uc.f_2.a1(onProfileSelectedCallback, "$onProfileSelected");
                    uc.f_2.a1(onEditProfileClicked, "$onEditProfileClicked");
                    uc.f_2.a1(onCreateProfileClicked, "$onCreateProfileClicked");
                    uc.f_2.a1(avatarUrl, "$avatarUrl");
                    // Identical arguments to the mode 0 call; only the target function differs.
                    uc.f_2.Z(profile, isSelected, onProfileSelectedCallback, onEditProfileClicked, onCreateProfileClicked, avatarUrl, composer, fa.c_2.p1(changedFlags | 1));
                    return unit;
                }
        }
    }
}
