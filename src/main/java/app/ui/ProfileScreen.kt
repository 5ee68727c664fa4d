package app.ui

import androidx.compose.runtime.Composable
import app.navigation.profile.ProfileRoutes
import profilenav.ProfileSelectionScreen
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.profile.ProfileViewModel

/**
 * The profile selection as `ProfileScreenRoute` calls it: [callbacks] gets the chosen profile, and
 * [navigate] opens the PIN, edit and create routes of the profile graph. The selection is the
 * graph's start and shows no back button, so [onPop] and [navigateUp] are not used on it.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    onPop: () -> Unit,
    callbacks: (Any?) -> Unit,
    navigate: (String) -> Unit,
    navigateUp: () -> Unit,
) {
    ProfileSelectionScreen(
        viewModel = viewModel,
        onProfileSelected = { profile: Profile -> callbacks(profile) },
        onValidatePin = { navigate(ProfileRoutes.validatePin) },
        onEditProfile = { navigate(ProfileRoutes.edit) },
        onCreateProfile = { navigate(ProfileRoutes.create) },
    )
}
