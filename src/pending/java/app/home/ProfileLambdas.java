/*
 * Builds three static u0.c_2 values at class load, around ComposeSlotLambda.createProfileTopBar,
 * changeAvatarCta and createProfileButton, each with its own integer constant and false.
 */
package app.home;

/**
 * Separate from app.ui.profile2.ProfileLambdas, which the other holders in this package import and
 * which hides this class in those files.
 */
public abstract class ProfileLambdas {
    public static final u0.c_2 profileLambdaA;
    public static final u0.c_2 profileLambdaB;
    public static final u0.c_2 profileLambdaC;

    static {
        ComposeSlotLambda createProfileTopBar = ComposeSlotLambda.createProfileTopBar;
        profileLambdaA = new u0.c_2(1361989524, createProfileTopBar, false);
        ComposeSlotLambda changeAvatarCta = ComposeSlotLambda.changeAvatarCta;
        profileLambdaB = new u0.c_2(-1774601455, changeAvatarCta, false);
        ComposeSlotLambda createProfileButton = ComposeSlotLambda.createProfileButton;
        profileLambdaC = new u0.c_2(1658885498, createProfileButton, false);
    }
}
