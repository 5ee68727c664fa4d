/*
 * Registers the profileMenu destination and draws its menu. ProfileMenuGraph registers the
 * destination on a NavGraphBuilder and gets a ProfileMenuViewModel, scoped to the parent graph's
 * back-stack entry when that entry is found. It then passes its captured auth state, profile and
 * callbacks to ProfileMenu. ProfileMenu draws from the view model's menuUiState, but chooses
 * between the signed-in and signed-out layouts from the passed auth state.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import menu.AppVersionText
import menu.GeneralMenuItems
import menu.MenuDivider
import menu.ProfileHeader
import menu.ProfileMenuItems
import menu.SignInItem
import menu.SignOutDialog
import menu.SignOutItem
import profilenav.ProfileScreenTopBar
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.getForId
import tv.accedo.elevate.feature.profile.ProfileMenuViewModel
import tv.accedo.elevate.feature.profile.appVersion

/**
 * The profile menu graph's content (`profileMenu` inside `profileMenuGraph`): the menu with the
 * auth state and active profile read when the main graph was built.
 */
class ProfileMenuGraph(
    private val navController: NavController,
    private val authState: AuthState,
    private val activeProfile: Profile,
    private val onLoginClicked: () -> Any?,
    private val onHelpClicked: () -> Any?,
    private val onTermsClicked: () -> Any?,
    private val onMySpaceClicked: () -> Any?,
    private val onNavigateToMyAccount: () -> Any?,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(ROUTE) { entry ->
            // Shared with the parent graph while its entry is on the back stack.
            val parentRoute = entry.destination.parent?.route
            // remember(entry) looks up the parent entry once per destination entry.
            // getBackStackEntry throws when the route is not on the back stack, and runCatching
            // turns that into null.
            val parentEntry = remember(entry) { parentRoute?.let { runCatching { navController.getBackStackEntry(it) }.getOrNull() } }
            // With a parent entry, the view model lives as long as the parent graph's entry.
            // Otherwise it is scoped to this destination's own entry.
            val viewModel: ProfileMenuViewModel = if (parentEntry != null) hiltViewModel(parentEntry) else hiltViewModel()
            // Each callback is wrapped so that ProfileMenu gets () -> Unit lambdas from the () ->
            // Any? ones this class holds.
            ProfileMenu(
                viewModel, authState, activeProfile, navController,
                { onLoginClicked() }, { onHelpClicked() }, { onTermsClicked() }, { onMySpaceClicked() }, { onNavigateToMyAccount() },
            )
        }
    }

    /**
     * The destination route and the route of the graph around it.
     */
    companion object {
        const val ROUTE = "profileMenu"
        const val GRAPH_ROUTE = "profileMenuGraph"
    }
}

/** Opens the profile graph (profile selection). */
fun NavController.navigateToProfiles() = navigate("profile")

/**
 * The profile menu. Signed in: the header (to the profiles), manage profiles, My Account and My
 * content, help and T&C, sign out with its dialog; signed out: sign in, help and T&C. The version
 * at the bottom.
 */
@Composable
fun ProfileMenu(
    viewModel: ProfileMenuViewModel,
    authState: AuthState,
    activeProfile: Profile,
    navController: NavController,
    onLoginClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onMySpaceClicked: () -> Unit,
    onNavigateToMyAccount: () -> Unit,
) {
    // collectAsState recomposes the menu whenever the view model publishes a new state. The avatar
    // images, app version and dialog visibility are all read from it.
    val menuState by viewModel.menuUiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        // The title is empty, and back goes up one level in the navigation stack.
        ProfileScreenTopBar(title = "", onNavUp = { navController.navigateUp() })
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        ) {
            if (authState.isLoggedIn) {
                // The header image is the avatar that getForId picks for the profile's imageId.
                ProfileHeader(
                    menuState.avatarImages.getForId(activeProfile.imageId).fileUrl,
                    activeProfile.name,
                ) { navController.navigateToProfiles() }
                MenuDivider()
                // Manage profiles opens the profile graph, just as tapping the header does.
                ProfileMenuItems({ navController.navigateToProfiles() }, onNavigateToMyAccount, onMySpaceClicked)
            } else {
                SignInItem(onLoginClicked)
            }
            // This divider, and help and T&C below it, show in both auth states.
            MenuDivider()
            GeneralMenuItems(onHelpClicked, onTermsClicked)
            if (authState.isLoggedIn) {
                MenuDivider()
                // The sign-out item and the dialog's dismiss both go through ProfileDialogRef
                // bound to the view model, with cases 2 and 3.
                SignOutItem(ProfileDialogRef(viewModel, 2))
            }
            // The weighted spacer fills the remaining height and pushes the version text to the
            // bottom.
            Spacer(Modifier.weight(1f))
            AppVersionText(menuState.appVersion)
        }
    }
    // The dialog is placed outside the column so it covers the menu. Confirming passes the nav
    // controller to signOut.
    if (menuState.signOutDialogVisible) {
        SignOutDialog(
            onConfirm = { viewModel.signOut(navController) },
            onDismiss = ProfileDialogRef(viewModel, 3),
        )
    }
}
