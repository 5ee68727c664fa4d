/*
 * Immutable submenu entry that pairs display strings and a route with a Page and two
 * authentication flags.
 */
package tv.accedo.elevate.domain.model.navigation

import tv.accedo.elevate.domain.model.cms.Page

data class SubMenuNavigationItem(
    val title: String = "",
    val displayText: String = "",
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false,
    val route: String = "",
)
