/*
 * Provides the profile screen and profile settings routes, which resolve ProfileViewModel in the
 * same way. The view model is scoped to the parent graph's back stack entry when that entry exists
 * and is not destroyed, and otherwise to the current owner. Because both routes use the same
 * parent entry, the two screens under one graph share one ProfileViewModel instance and its state.
 */
package app.navigation.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.ProfileScreen
import app.ui.profile.ProfileSettingsScreen
import tv.accedo.elevate.feature.profile.ProfileViewModel

@Composable
fun ProfileScreenRoute(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
    callbacks: (Any?) -> Unit
) {
    // Share the view model with the parent navigation graph while its back stack entry is alive
    val parentRoute = navBackStackEntry.destination.parent?.route
    val viewModel: ProfileViewModel = if (parentRoute == null) {
        hiltViewModel()
    } else {
        // The lookup is kept across recompositions of this entry, and it throws if the parent
        // route is not on the back stack.
        val parentEntry = remember(navBackStackEntry) { navController.getBackStackEntry(parentRoute) }
        if (parentEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            hiltViewModel(parentEntry)
        } else {
            hiltViewModel()
        }
    }

    // The arguments are positional: the first lambda pops the stack, the String lambda navigates
    // to a route, and the last one navigates up.
    ProfileScreen(
        viewModel,
        { navController.popBackStack() },
        callbacks,
        { route: String -> navController.navigate(route) },
        { navController.navigateUp() },
    )
}

@Composable
fun ProfileSettingsRoute(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
    callbacks: (Any?) -> Unit
) {
    // Share the view model with the parent navigation graph while its back stack entry is alive
    val parentRoute = navBackStackEntry.destination.parent?.route
    val viewModel: ProfileViewModel = if (parentRoute == null) {
        hiltViewModel()
    } else {
        val parentEntry = remember(navBackStackEntry) { navController.getBackStackEntry(parentRoute) }
        if (parentEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            hiltViewModel(parentEntry)
        } else {
            hiltViewModel()
        }
    }

    // The argument order differs from ProfileScreen, because here the back lambda comes before the
    // view model.
    ProfileSettingsScreen(
        { navController.popBackStack() },
        viewModel,
        callbacks,
    )
}
