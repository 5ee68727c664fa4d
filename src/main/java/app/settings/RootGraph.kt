package app.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.di.LoginSignupActions
import app.di.NavigationRoutes
import app.di.ViewModelActionReference
import app.error.GeneralError
import app.navigation2.ApplicationStatusFilters
import app.navigation2.ErrorScreenLambda
import app.ui.ErrorScreen
import oh.SplashComposables
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.util.ConnectionState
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
    val onboarding = OnboardingContent(
        NavigationRoutes(navController, 1) as () -> Unit,
        LoginSignupActions(activity, applicationState, 0) as () -> Unit,
        LoginSignupActions(activity, applicationState, 1) as () -> Unit,
        NavigationRoutes(navController, 2) as () -> Unit,
        NavigationRoutes(navController, 3) as () -> Unit,
    )
    composable("onboarding") { onboarding(this, it) }
    val connectivity = activity.mainViewModel.connectivityManager
    val onRetry = ViewModelActionReference(activity.mainViewModel, 1)
    composable("init-error?status={applicationStatus}", ApplicationStatusFilters.arguments as List<androidx.navigation.NamedNavArgument>) { entry ->
        // app.navigation2.ComposeLambda variant 0
        val status = ApplicationStatus.valueOf(entry.arguments?.getString("applicationStatus") ?: ApplicationStatus.ERROR.name)
        val errorType = when {
            status == ApplicationStatus.MAINTENANCE -> GeneralError(0)
            connectivity.currentState() is ConnectionState.Unavailable -> GeneralError(2)
            status == ApplicationStatus.ERROR -> GeneralError(6)
            else -> GeneralError(2)
        }
        val retry = remember(onRetry) { { onRetry() } }
        ErrorScreen(errorType = errorType, onRetry = retry, onClose = ErrorScreenLambda(0))
    }
}
