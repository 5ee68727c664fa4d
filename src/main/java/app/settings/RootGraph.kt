package app.settings

import android.content.Intent
import androidx.compose.runtime.State
import app.auth.AuthDestination
import app.auth.webSignInGraph
import app.di.ApplicationState
import app.helpandtc.helpAndTcGraph
import app.navigation.profile.profileGraph
import app.utils.Helpers
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.di.LoginSignupActions
import app.di.NavigationRoutes
import app.di.ScreenContentRenderer
import app.di.ViewModelActionReference
import app.navigation2.ApplicationStatusFilters
import app.navigation2.ComposeLambda
import oh.SplashComposables
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import zj.OnboardingContent

/**
 * The root graph while app.di.AppNavigationLambda (branch 0) waits for the screens it registers:
 * the destinations whose screens exist, under the routes and callbacks that branch gives them.
 */
@Suppress("UNCHECKED_CAST")
internal fun rootGraph(
    navController: NavHostController,
    activity: ElevateActivity,
    mainScreenViewModel: Lazy<MainScreenViewModel>,
    applicationState: State<*>,
    intentState: State<*>,
): NavGraphBuilder.() -> Unit = {
    composable("splash", content = SplashComposables.splashContent)
    val main = ScreenContentRenderer(activity, mainScreenViewModel, applicationState as State<ApplicationState>, intentState as State<Intent?>, navController)
    composable("main") { main(this, it) }
    // The profile graph; a chosen profile becomes the active one and the main shell opens
    // (app.di.SwitchLambda case 0).
    profileGraph(navController, this) { profile ->
        activity.mainViewModel.setProfile(profile)
        // The main shell and the web sign-in return that led here leave the back stack, so back
        // from the start page goes where it went before the sign-in.
        navController.popBackStack("main", true)
        navController.popBackStack(AuthDestination.route, true)
        navController.navigate("main") { popUpTo("profile") { inclusive = true } }
    }
    composable("betaOnboarding") { BetaOnboarding(NavigationRoutes(navController, 0) as () -> Unit) }
    val onboarding = OnboardingContent(
        NavigationRoutes(navController, 1) as () -> Unit,
        LoginSignupActions(activity, applicationState, 0) as () -> Unit,
        LoginSignupActions(activity, applicationState, 1) as () -> Unit,
        NavigationRoutes(navController, 2) as () -> Unit,
        NavigationRoutes(navController, 3) as () -> Unit,
    )
    composable("onboarding") { onboarding(this, it) }
    val errorContent = ComposeLambda(0, activity.mainViewModel.connectivityManager, ViewModelActionReference(activity.mainViewModel, 1))
    composable("init-error?status={applicationStatus}", ApplicationStatusFilters.arguments as List<androidx.navigation.NamedNavArgument>) { entry ->
        errorContent(this, entry)
    }
    // The web sign-in return: again opens the portal (ScreenActionLambda 0), success goes to the profiles.
    webSignInGraph(
        this,
        { action ->
            val state = applicationState.value as ApplicationState
            Helpers.openWebSignInTab(activity, if (action == "signup") state.signUpUrl else state.loginUrl, action as String) {
                activity.mainViewModel.showActivityNotFoundDialog()
            }
        },
        NavigationRoutes(navController, 4) as () -> Unit,
        ViewModelActionReference(navController, 2),
    )
    helpAndTcGraph(this, NavigationRoutes(navController, 5) as () -> Unit) { activity.mainViewModel.showActivityNotFoundDialog() }
}
