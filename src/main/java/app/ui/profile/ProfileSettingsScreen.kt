package app.ui.profile

import androidx.compose.runtime.Composable
import profilenav.ValidatePinScreen
import tv.accedo.elevate.feature.profile.ProfileViewModel

/**
 * The PIN entry as `ProfileSettingsRoute` calls it: [callbacks] gets the profile once its PIN is
 * right, and [onPop] is the bar's back.
 */
@Composable
fun ProfileSettingsScreen(onPop: () -> Unit, viewModel: ProfileViewModel, callbacks: (Any?) -> Unit) {
    ValidatePinScreen(viewModel, { profile -> callbacks(profile) }, onPop)
}
