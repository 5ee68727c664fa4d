package app.settings

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.di.ActivityStopAction
import app.di.ApplicationState
import app.di.NavigationRoutes
import app.di.ProfileAvatarMapper
import app.di.ViewModelActionReference
import app.di.updateControlAppId
import app.i18n.ResourceStrings
import app.navigation3.MainScreen
import app.theme.LocalColorPalette
import br.com.sbt.mais.R
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/**
 * The "main" route (app.di.ScreenContentRenderer, which waits in pending with the merged lambdas it
 * builds): the main shell with the activity's state and callbacks.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun MainRoute(
    activity: ElevateActivity,
    mainViewModel: Lazy<MainScreenViewModel>,
    navigationState: State<ApplicationState>,
    intentState: State<Intent?>,
    navigator: NavHostController,
) {
    val mainScreenViewModel = mainViewModel.value
    val state = navigationState.value
    MainScreen(
        mainScreenViewModel,
        activity.mainViewModel.connectivityManager,
        state.applicationStatus,
        activity.livePlayerViewModel,
        activity.livePlayerViewsManager,
        state.startingNavigationMenu ?: TopLevelNavigationItem(page = Page.EMPTY),
        state.navigationMenus as List<TopLevelNavigationItem>,
        state.subNavigationRoutes as List<tv.accedo.elevate.app.model.SubLevelNavigationItem>,
        intentState.value,
        activity.mainViewModel.authState,
        { media -> openPlayer(activity, navigationState, media as Media) },
        { appId, gid -> activity.mainViewModel.updateControlAppId(appId, gid) },
        ViewModelActionReference(activity.mainViewModel, 0),
        activity.mainViewModel.profile,
        ProfileAvatarMapper(activity, 0) as (tv.accedo.elevate.domain.model.account.Profile) -> Unit,
        ProfileAvatarMapper(activity, 1) as (String) -> Any?,
        NavigationRoutes(navigator, 6) as () -> Unit,
        state.loginUrl,
        state.signUpUrl,
        { activity.mainViewModel.showActivityNotFoundDialog() },
    )
}

/**
 * Opens the VOD player (app.di.SwitchLambda case 1): the live player stops, and the player activity
 * named by the manifest meta-data starts with the media, the CMS theme and the active profile.
 */
internal fun openPlayer(activity: ElevateActivity, applicationState: State<ApplicationState>, media: Media) {
    activity.livePlayerViewModel.player.value.stop()
    val metaData = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData
    val playerActivity = metaData?.getString("tv.accedo.elevate.player.intent.LAUNCH")
    if (!playerActivity.isNullOrEmpty()) {
        val intent = Intent(activity, Class.forName(playerActivity))
        intent.putExtra("KEY_ARG_MEDIA", media)
        intent.putExtra("KEY_ARG_THEME", HashMap(applicationState.value.theme as Map<*, *>))
        intent.putExtra("KEY_ARG_PROFILE", activity.mainViewModel.profile.value)
        activity.startActivity(intent)
    }
}

/** The beta onboarding ("betaOnboarding", beta flavour only): one button, on to the onboarding. */
@Composable
internal fun BetaOnboarding(onContinue: () -> Unit) {
    Box(Modifier.fillMaxSize().background(LocalColorPalette.current.background)) {
        Button(onClick = onContinue, modifier = Modifier.align(Alignment.BottomCenter).padding(32.dp)) {
            Text(ResourceStrings.getResourceString(R.string.betaOnboardingCTAButton))
        }
    }
}
