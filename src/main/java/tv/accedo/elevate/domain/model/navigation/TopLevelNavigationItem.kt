/*
 * Immutable top-level navigation entry that links a Page and route to display data, optional
 * SubMenuNavigationItem children and audience flags.
 */
package tv.accedo.elevate.domain.model.navigation

import tv.accedo.elevate.domain.model.cms.Page

data class TopLevelNavigationItem(
    val title: String = "",
    val icon: String = "",
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false,
    val route: String = "",
    val subLevelNavigationItems: List<SubMenuNavigationItem>? = null,
    val isProfileMenuItem: Boolean = false,
    val visibility: Visibility = Visibility.All,
) {
    /**
     * The audience category of the entry; the constructor uses All when no value is passed.
     */
    enum class Visibility {
        All,
        Kids,
        Adult,
    }
}
