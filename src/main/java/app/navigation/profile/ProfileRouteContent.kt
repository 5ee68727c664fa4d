/*
 * Adapts profile routes to their screens. The page variant forwards its arguments unchanged and in
 * order to HomePage. The menu variant resolves a ProfileMenuViewModel, sharing it across the
 * parent navigation graph while that graph's back stack entry is alive. It then passes the view
 * model, with the auth state, profile, controller and callbacks, to ProfileMenu.
 */
package app.navigation.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.components.ProfileMenu
import app.home.HomePage
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel

@Composable
fun ProfilePageRouteContent(
    page: Page,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onItemSelected: (Any?) -> Unit,
    profile: Profile,
    authState: AuthState,
    onDismiss: () -> Unit,
    onNavigate: (Any?) -> Unit
) {
    HomePage(
        page,
        onPrimaryAction,
        onSecondaryAction,
        onItemSelected,
        profile,
        authState,
        onDismiss,
        onNavigate,
    )
}

@Composable
fun ProfileRouteContent(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
    authState: AuthState,
    profile: Profile,
    onAction: () -> Unit,
    onSelect: () -> Unit,
    onDismiss: () -> Unit,
    source: () -> Unit,
    onNavigateBack: () -> Unit,
    onProfileSwitch: () -> Unit
) {
    // Share the view model with the parent navigation graph while its back stack entry is alive
    val parentRoute = navBackStackEntry.destination.parent?.route
    // With no parent route, the view model is scoped to the owner from the composition, so sibling
    // destinations do not share it.
    val viewModel: ProfileMenuViewModel = if (parentRoute == null) {
        hiltViewModel()
    } else {
        // The result is remembered per back stack entry, so the lookup runs once for each entry.
        // NavController.getBackStackEntry throws IllegalArgumentException when no entry for that
        // route is on the back stack.
        val parentEntry = remember(navBackStackEntry) { navController.getBackStackEntry(parentRoute) }
        // A destroyed parent entry is not used for scoping. The fallback gives a view model from
        // this composition's owner instead of the shared one.
        if (parentEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            hiltViewModel(parentEntry)
        } else {
            hiltViewModel()
        }
    }

    ProfileMenu(
        viewModel = viewModel,
        authState = authState,
        profile = profile,
        navController = navController,
        onAction = onAction,
        onSelect = onSelect,
        onDismiss = onDismiss,
        source = source,
        onNavigateBack = onNavigateBack,
        onProfileSwitch = onProfileSwitch,
    )
}
