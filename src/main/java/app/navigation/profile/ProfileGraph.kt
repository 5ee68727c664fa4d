package app.navigation.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import profileroutes.ChooseAvatarDestination
import profileroutes.CreateProfileDestination
import profileroutes.EditProfileDestination
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.profile.ProfileViewModel

/** The route of the profile graph and its screens. */
object ProfileRoutes {
    const val graph = "profile"
    const val selection = "profile/profileSelection"
    const val create = "profile/create"
    const val edit = "profile/edit"
    const val chooseAvatar = "profile/chooseAvatar"
    const val validatePin = "profile/validatePin"
}

/**
 * Registers the profile graph `profile` (start: profile selection) on [builder]. A profile chosen on
 * the selection or PIN screen goes to [onProfileSelected].
 */
fun profileGraph(navController: NavController, builder: NavGraphBuilder, onProfileSelected: (Profile) -> Any?) {
    builder.navigation(startDestination = ProfileRoutes.selection, route = ProfileRoutes.graph) {
        profileDestinations(navController, { profile: Profile -> onProfileSelected(profile); Unit }, this)
    }
}

/**
 * The profile screens of the graph (case 14 of the merged app.di.SwitchLambda, which waits in
 * pending): only the selection and PIN screens get onProfileSelected, since a profile is confirmed
 * only through those two; they open through ProfileScreenRoute and ProfileSettingsRoute, which share
 * the graph entry's ProfileViewModel.
 */
fun profileDestinations(navController: NavController, onProfileSelected: (Profile) -> Unit, graph: NavGraphBuilder) {
    graph.composable(ProfileRoutes.selection) { entry ->
        ProfileScreenRoute(entry, navController) { profile -> onProfileSelected(profile as Profile) }
    }
    graph.composable(ProfileRoutes.create) { CreateProfileDestination(navController) }
    graph.composable(ProfileRoutes.edit) { EditProfileDestination(navController) }
    graph.composable(ProfileRoutes.chooseAvatar) { ChooseAvatarDestination(navController) }
    graph.composable(ProfileRoutes.validatePin) { entry ->
        ProfileSettingsRoute(entry, navController) { profile -> onProfileSelected(profile as Profile) }
    }
}

/**
 * The ProfileViewModel the profile screens share: the one of the `profile` graph entry while it is
 * on the back stack, so the selection, edit, avatar and PIN screens see the same state.
 */
@Composable
fun sharedProfileViewModel(navController: NavController): ProfileViewModel {
    val parentEntry = remember(navController) {
        runCatching { navController.getBackStackEntry(ProfileRoutes.graph) }.getOrNull()
    }
    return if (parentEntry != null) hiltViewModel(parentEntry) else hiltViewModel()
}
