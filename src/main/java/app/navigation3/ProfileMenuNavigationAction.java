/*
 * Maps a fixed id to one navigation step on a shared NavigationHelper. Ids 1, 2, 3 and 5 open the
 * help, terms-and-conditions, myAccount and epg routes with false. Id 4 navigates up, id 0 leaves
 * the web sign-in flow for the profile route, and any other id navigates to profileMenuGraph.
 */
package app.navigation3;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.navigation2.NavigationHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileMenuNavigationAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int id;
    public final NavigationHelper appNavigator;

    public ProfileMenuNavigationAction(NavigationHelper appNavigator, int id) {
        this.id = id;
        this.appNavigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        NavigationHelper appNavigator = this.appNavigator;
        switch (id) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                    // Pops back to the web sign-in route with inclusive false, which keeps that
                    // entry on the stack. The pattern must match the registered route text
                    // exactly, or the pop finds no entry and the stack is left unchanged.
                    appNavigator.getNavController().popBackStack(
                            "/web-sign-in/{action}/redirect?refer={refer}&jwt={jwt}&refresh_token={refreshToken}", false);
                    // This is the only branch that passes true as the second argument of
                    // navigateToRoute.
                    appNavigator.navigateToRoute("profile", true);
                    return unit;
                }
            case 1:
                Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                appNavigator.navigateToRoute("help", false);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                appNavigator.navigateToRoute("terms-and-conditions", false);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                appNavigator.navigateToRoute("myAccount", false);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                appNavigator.navigateUp();
                return unit;
            case 5:
                {
                    Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                    appNavigator.navigateToRoute("epg", false);
                    return unit;
                }
            default:
                Intrinsics.checkNotNullParameter(appNavigator, "$appNavigator");
                appNavigator.navigateTo("profileMenuGraph");
                return unit;
        }
    }
}
