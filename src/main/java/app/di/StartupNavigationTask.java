/*
 * Coroutine body that picks the first route from the application status ordinal. Ordinal 0 goes to
 * splash unless splash is already the current route. Ordinals 2 and 3 go to an init-error route
 * carrying the status name. Ordinals 1 and 4 go to profile, onboarding or main, depending on login
 * and the onboarding flag. On those two, devices on API 33 or newer without notification
 * permission are then asked for it through the activity's launcher, and any other ordinal does
 * nothing.
 */
package app.di;

import analytics.NavConfigAction;
import android.os.Build;
import androidx.core.content.ContextCompat;
import app.navigation2.ApplicationStatusFilters;
import app.settings.SettingsDialogContent;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import tv.accedo.elevate.app.ElevateActivity;
import tv.accedo.elevate.domain.model.AuthState;
import tv.accedo.elevate.domain.model.cms.ApplicationStatus;

public final class StartupNavigationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.navigation.NavHostController navigator;
    public final ElevateActivity activity;
    public final androidx.compose.runtime.State applicationStateFlow;
    public final androidx.compose.runtime.State authStateFlow;

    public StartupNavigationTask(androidx.navigation.NavHostController navigator, ElevateActivity activity,
            androidx.compose.runtime.State applicationStateFlow, androidx.compose.runtime.State authStateFlow,
            Continuation completion) {
        super(2, completion);
        this.navigator = navigator;
        this.activity = activity;
        this.applicationStateFlow = applicationStateFlow;
        this.authStateFlow = authStateFlow;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value,
                                     @NotNull Continuation<?> completion) {
        return new StartupNavigationTask(navigator, activity, applicationStateFlow, authStateFlow, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((StartupNavigationTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        ApplicationStatus status = SettingsDialogContent.stateValue(applicationStateFlow).applicationStatus;

        // Stays null when there is no back stack entry or destination; null differs from splash,
        // so navigation still happens.
        String endpoint = null;
        androidx.navigation.NavController navController = navigator;
        switch (status.ordinal()) {
            case 0:
                androidx.navigation.NavBackStackEntry entry = navController.getCurrentBackStackEntry();

                if (entry != null) {
                    androidx.navigation.NavDestination destination = entry.getDestination();
                    if (destination != null) {
                        endpoint = destination.getRoute();
                    }
                }

                // Skips navigating when splash is already showing, so repeated runs do not stack
                // it twice.
                if (!Intrinsics.areEqual(endpoint, "splash")) {
                    navController.navigate("splash", new NavConfigAction(10));
                }
                break;

            case 2:
            case 3:
                List filters = ApplicationStatusFilters.arguments;
                ApplicationStatus statusVal = ((ApplicationState) applicationStateFlow.getValue()).applicationStatus;

                // Throws with the parameter name if the state's status is null.
                Intrinsics.checkNotNullParameter(statusVal, "appplicationStatus");
                // Fills the placeholder with the enum constant's name; a constant named ERROR
                // yields init-error?status=ERROR.
                navController.navigate("init-error?status={applicationStatus}".replace("{applicationStatus}", statusVal.name()), null, null);
                break;

            case 1:
            case 4:
                AuthState authState = (AuthState) authStateFlow.getValue();

                // Login takes precedence over the onboarding flag; main is the fallback when
                // neither applies.
                if (authState.isLoggedIn()) {
                    navController.navigate("profile", new NavConfigAction(11));
                } else if (((ApplicationState) applicationStateFlow.getValue()).shouldShowOnboarding) {
                    // The two literals differ, so isBeta is false and the onboarding route is
                    // chosen.
                    boolean isBeta = "prod".equalsIgnoreCase("beta");

                    navController.navigate(isBeta ? "betaOnboarding" : "onboarding", new NavConfigAction(12));
                } else {
                    navController.navigate("main", new NavConfigAction(13));
                }

                int featureFlags = 0;
                activity.getClass();

                // checkSelfPermission returns 0 for a granted permission, so a nonzero result
                // triggers the request; older API levels skip it because runtime notification
                // permission starts at 33.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    activity.activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                break;

            // Ordinals outside 0 to 4 leave navigation unchanged.
            default:
                break;
        }

        return Unit.INSTANCE;
    }

}
