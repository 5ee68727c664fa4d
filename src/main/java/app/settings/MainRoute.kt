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
import app.di.ApplicationState
import app.i18n.ResourceStrings
import app.theme.LocalColorPalette
import br.com.sbt.mais.R
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.domain.model.Media

/** The main shell's openPlayer callback (app.di.SwitchLambda case 1, for app.di.ScreenContentRenderer). */
internal fun openPlayerAction(activity: ElevateActivity, applicationState: State<ApplicationState>): (Any?) -> Unit =
    { media -> openPlayer(activity, applicationState, media as Media) }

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
