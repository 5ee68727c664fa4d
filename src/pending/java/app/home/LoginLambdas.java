/*
 * Builds two static u0.c_2 values at class load, around ComposeSlotLambda.mySpaceTitle and
 * mySpaceEmptyButton, each with its own integer constant and false.
 */
package app.home;

public abstract class LoginLambdas {
    public static final u0.c_2 loginLambdaA;
    public static final u0.c_2 loginLambdaB;

    static {
        ComposeSlotLambda mySpaceTitle = ComposeSlotLambda.mySpaceTitle;
        loginLambdaA = new u0.c_2(751757446, mySpaceTitle, false);
        ComposeSlotLambda mySpaceEmptyButton = ComposeSlotLambda.mySpaceEmptyButton;
        loginLambdaB = new u0.c_2(-403894878, mySpaceEmptyButton, false);
    }
}
