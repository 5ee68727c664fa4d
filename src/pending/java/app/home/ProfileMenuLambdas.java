/*
 * Builds four static u0.c_2 values at class load, each with its own integer constant and false.
 * Three wrap ComposeSlotLambda.profileEditTitle, changeAvatarButton and saveProfileButton, and one
 * wraps DELETE_BUTTON_CONTENT.
 */
package app.home;

import app.ui.profile2.ProfileLambdas;

public abstract class ProfileMenuLambdas {
    public static final u0.c_2 menuLambdaA;
    public static final u0.c_2 menuLambdaB;
    public static final u0.c_2 menuLambdaC;
    public static final u0.c_2 menuLambdaD;

    static {
        ComposeSlotLambda profileEditTitle = ComposeSlotLambda.profileEditTitle;
        menuLambdaA = new u0.c_2(1352394096, profileEditTitle, false);
        ComposeSlotLambda changeAvatarButton = ComposeSlotLambda.changeAvatarButton;
        menuLambdaB = new u0.c_2(-394619027, changeAvatarButton, false);
        ComposeSlotLambda saveProfileButton = ComposeSlotLambda.saveProfileButton;
        menuLambdaC = new u0.c_2(1484328534, saveProfileButton, false);
        // ProfileLambdas here resolves to the imported app.ui.profile2 class, not the same-named
        // class in this package.
        ProfileLambdas deleteButtonContent = ProfileLambdas.DELETE_BUTTON_CONTENT;
        menuLambdaD = new u0.c_2(1355711066, deleteButtonContent, false);
    }
}
