/*
 * Holds one static u0.c_2, built at class load around ComposeSlotLambda.loginProfileMenuButton
 * with false.
 */
package app.home;

public abstract class HelpLambdas {
    public static final u0.c_2 helpLambda;

    static {
        ComposeSlotLambda loginProfileMenuButton = ComposeSlotLambda.loginProfileMenuButton;
        helpLambda = new u0.c_2(484753616, loginProfileMenuButton, false);
    }
}
