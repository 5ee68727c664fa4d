/*
 * Serializable model for one top-level menu entry, holding its route, icon and target Page plus
 * authentication and profile flags; sub-menu entries default to null.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class TopNavigationMenu(
    val title: String = "",
    val route: String = "",
    val icon: String = "",
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false,
    val subNavigationMenu: List<SubNavigationMenu>? = null,
    val isProfileMenuItem: Boolean = false,
    val visibility: Visibility = Visibility.All
) {
    /**
     * Audience the menu item targets; All is used when none is given.
     */
    enum class Visibility {
        All,
        Kids,
        Adult
    }
}
