package app.navigation6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.nav.r_2;

/** Runs one of several navigation actions, selected by actionId. */
public final class NavigateAction implements Function0 {
    public final int actionId;
    public final r_2 navController;

    public NavigateAction(r_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Cases 2 and 3 both open "myAccount", and cases 5 and 6 both open "profile/chooseAvatar".
        // Any id outside 0 to 6 falls to "profile".
        switch (this.actionId) {
            case 0:
                // Route cases pass null and 6 to q, except "myAccount", which goes through t.
                r_2.q(this.navController, "deleteAccount", null, 6);
                break;
            case 1:
                r_2.q(this.navController, "deleteAccountSuccess", null, 6);
                break;
            case 2:
                r_2.t(this.navController, "myAccount");
                break;
            case 3:
                r_2.t(this.navController, "myAccount");
                break;
            case 4:
                r_2.q(this.navController, "profile/create", null, 6);
                break;
            case 5:
                r_2.q(this.navController, "profile/chooseAvatar", null, 6);
                break;
            case 6:
                r_2.q(this.navController, "profile/chooseAvatar", null, 6);
                break;
            default:
                r_2.q(this.navController, "profile", null, 6);
                break;
        }
        return unit;
    }
}
