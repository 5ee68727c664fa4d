/*
 * Kotlin Function0 that, when invoked, runs one NavController call picked by the actionId fixed at
 * construction and returns Unit. Ids 0 and 1 navigate to the account deletion routes, 2 and 3 pop
 * back to myAccount, 4 opens profile creation, and 5 and 6 open avatar choice.
 */
package app.navigation6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

/** Runs one of several navigation actions, selected by actionId. */
public final class NavigateAction implements Function0 {
    public final int actionId;
    public final NavController navController;

    public NavigateAction(NavController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Ids 2 and 3 act alike, as do 5 and 6; any other id, negatives included, falls to the
        // default and navigates to "profile".
        switch (this.actionId) {
            case 0:
                this.navController.navigate("deleteAccount");
                break;
            case 1:
                this.navController.navigate("deleteAccountSuccess");
                break;
            case 2:
                // inclusive is false, so every entry above myAccount is popped and myAccount
                // itself stays on top.
                this.navController.popBackStack("myAccount", false);
                break;
            case 3:
                this.navController.popBackStack("myAccount", false);
                break;
            case 4:
                this.navController.navigate("profile/create");
                break;
            case 5:
                this.navController.navigate("profile/chooseAvatar");
                break;
            case 6:
                this.navController.navigate("profile/chooseAvatar");
                break;
            default:
                this.navController.navigate("profile");
                break;
        }
        return unit;
    }
}
