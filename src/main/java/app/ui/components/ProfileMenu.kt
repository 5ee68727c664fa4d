package app.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel

/**
 * The profile menu (app.home.ProfileMenu) in the shape ProfileRouteContent calls: its callbacks, in
 * order, are the menu's sign in, help, terms, My space and My Account. The menu opens the profiles
 * through [navController] itself, so [onProfileSwitch] has nothing to start.
 */
@Composable
fun ProfileMenu(
    viewModel: ProfileMenuViewModel,
    authState: AuthState,
    profile: Profile,
    navController: NavController,
    onAction: () -> Unit,
    onSelect: () -> Unit,
    onDismiss: () -> Unit,
    source: () -> Unit,
    onNavigateBack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onProfileSwitch: () -> Unit,
) {
    app.home.ProfileMenu(viewModel, authState, profile, navController, onAction, onSelect, onDismiss, source, onNavigateBack)
}
