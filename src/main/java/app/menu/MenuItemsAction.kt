package app.menu

import app.navigation2.NavigationHelper
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/**
 * The profile menu's CMS item action, as the main graph builds it: kind 1 (KIND_OPEN_MY_CONTENT of
 * app.connectivity.ActionInvoker, which waits in pending) opens the first menu item with the
 * MY_CONTENT template; with none, nothing happens.
 */
class MenuItemsAction(
    private val kind: Int,
    private val navigationMenuItems: List<TopLevelNavigationItem>,
    private val appNavigator: NavigationHelper,
) : () -> Unit {
    override fun invoke() {
        if (kind != KIND_OPEN_MY_CONTENT) return
        val item = navigationMenuItems.firstOrNull { it.page.template == Page.Template.MY_CONTENT }
        if (item != null) {
            appNavigator.navController.navigate(item.route)
        }
    }

    private companion object {
        const val KIND_OPEN_MY_CONTENT = 1
    }
}
