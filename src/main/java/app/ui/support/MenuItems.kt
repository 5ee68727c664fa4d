package app.ui.support

import app.navigation5.NavigationDefaults
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/**
 * The bottom menu for the sign-in state and the active profile's type: the app case of the merged
 * `DispatchLambda` (its other cases are library code and stay out of the build).
 */
fun menuItemsFor(viewModel: MainScreenViewModel, activeProfile: Profile, isUserSignedIn: AuthState): List<TopLevelNavigationItem> {
    // An item is kept when its auth flag matches the sign-in state, or when neither flag is set.
    val itemsForUser = viewModel.getTopNavigationItems().filter { item ->
        (item.requireAuthentication && isUserSignedIn.isLoggedIn
            || item.hiddenWhenUserAuthenticated && !isUserSignedIn.isLoggedIn)
            || !item.requireAuthentication && !item.hiddenWhenUserAuthenticated
    }
    val visibility = when (activeProfile.profileType) {
        ProfileType.Kid -> TopLevelNavigationItem.Visibility.Kids
        ProfileType.Adult -> TopLevelNavigationItem.Visibility.Adult
    }
    val nonProfileMenuItems = itemsForUser
        .filter { it.visibility == TopLevelNavigationItem.Visibility.All || it.visibility == visibility }
        .filterNot { it.isProfileMenuItem }
    // Above five items, MORE_ITEM goes into index 4 and nothing is removed.
    val max = 5
    return if (nonProfileMenuItems.size > max) {
        nonProfileMenuItems.toMutableList().also { it.add(max - 1, NavigationDefaults.MORE_ITEM) }
    } else {
        nonProfileMenuItems
    }
}
