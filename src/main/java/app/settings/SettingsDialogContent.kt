@file:JvmName("SettingsDialogContent")

package app.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import analytics.NavConfigAction
import app.cast.CastDelegate
import app.contentblocked.customTabErrorContent
import app.di.ApplicationState
import app.di.DeepLinkHandlerTask
import app.di.DialogActionReference
import app.di.ProfileSyncTask
import app.di.StartupNavigationTask
import app.i18n.ResourceStrings
import app.ui.UpdateDialog
import br.com.sbt.mais.R
import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

/**
 * The activity's content: the app theme with the CMS dictionary, the root NavHost (start "splash",
 * built by the root graph), the start effects (first route, web sign-in deep link, profile reset on
 * sign-out) and the app-update and browser-missing dialogs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsDialogContent(activity: ElevateActivity, castDelegate: CastDelegate, mainScreenViewModel: MainScreenViewModel) {
    val viewModel = activity.mainViewModel
    val navController = rememberNavController()
    val intentState = activity.pendingIntent.collectAsState()
    val applicationState = viewModel.applicationState.collectAsState()
    val updateDialogState by viewModel.appUpdateDialogState.collectAsState()
    val activityNotFoundState by viewModel.activityNotFoundState.collectAsState()
    val authState = viewModel.authState.collectAsState()
    val lazyMainScreenViewModel = remember(mainScreenViewModel) { lazyOf(mainScreenViewModel) }

    AppContentTheme(applicationState.value) {
        CompositionLocalProvider(ResourceStrings.cache provides applicationState.value.localization.strings) {
            NavHost(
                navController = navController,
                startDestination = "splash",
                enterTransition = NavConfigAction(1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                exitTransition = { ExitTransition.None },
                builder = rootGraph(navController, activity, lazyMainScreenViewModel, applicationState, intentState),
            )
            if (updateDialogState.visible) {
                UpdateDialog(
                    updateDialogState.isSoftUpdate,
                    DialogActionReference(activity, 0),
                    DialogActionReference(activity, 1),
                    DialogActionReference(viewModel, 2),
                )
            }
            if (activityNotFoundState.visible) {
                ActivityNotFoundDialog(DialogActionReference(viewModel, 3))
            }
            // The live player follows the Cast session of the activity's delegate.
            app.liveplayer.LiveCastEffect(castDelegate, activity.livePlayerViewModel, activity.livePlayerViewsManager)
        }
    }

    LaunchedEffect(applicationState.value.applicationStatus) {
        suspendLambda(StartupNavigationTask(navController, activity, applicationState, authState, null))(this)
    }
    LaunchedEffect(intentState.value) {
        suspendLambda(DeepLinkHandlerTask(activity, intentState, navController, null))(this)
    }
    LaunchedEffect(authState.value) {
        suspendLambda(ProfileSyncTask(activity, authState, null))(this)
    }
}

/** The application state a start task reads (StartupNavigationTask reads it from Java). */
fun stateValue(state: State<*>): ApplicationState = state.value as ApplicationState

/** The decompiled tasks are SuspendLambdas of arity 2 (scope, continuation), as Kotlin compiles a suspend block. */
@Suppress("UNCHECKED_CAST")
private fun suspendLambda(task: Any): suspend (CoroutineScope) -> Any? = task as suspend (CoroutineScope) -> Any?

/** Shown when no browser can open the login, sign-up or help page; the button closes it. */
@Composable
private fun ActivityNotFoundDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = customTabErrorContent(context, 0),
        text = customTabErrorContent(context, 1),
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(ResourceStrings.getResourceString(R.string.content_blocked_understood_button))
            }
        },
    )
}
