/*
 * Converts a CMS top navigation menu, with its optional sub-menus, into the app's navigation item
 * model. The public invoke keeps the menu's own route when it has one and otherwise derives a
 * route from the page template. It maps the sub-menus the same way and translates the visibility
 * enum. Sub-items whose route is still empty after that fallback are dropped, while the top-level
 * item is kept whatever its route. The class holds no state, so one instance can serve any number
 * of calls.
 */
package tv.accedo.elevate.app.model

import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.cms.SubNavigationMenu
import tv.accedo.elevate.domain.model.cms.TopNavigationMenu
import tv.accedo.elevate.domain.model.navigation.SubMenuNavigationItem
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

class NavMenuToNavigationItemMapper {

    /**
     * Picks a route from the page template. MODULAR and CANAIS insert the page id, so id "42"
     * gives "page/42". SEARCH keeps its {queryStr} placeholder unfilled. Any other template
     * returns an empty string, which callers treat as having no route.
     */
    private fun getRouteByTemplate(
        page: Page
    ): String {
        return when (page.template) {
            Page.Template.SIGN_IN -> {
                "sign-in"
            }

            Page.Template.PROFILE -> {
                "profile"
            }

            Page.Template.MY_CONTENT -> {
                "my-content"
            }

            Page.Template.MODULAR -> {
                "page/{pageId}".replace("{pageId}", page.id)
            }

            Page.Template.CANAIS -> {
                "page/{pageId}".replace("{pageId}", page.id)
            }

            Page.Template.DOWNLOADS -> {
                "downloads"
            }

            Page.Template.EPG -> {
                "epg"
            }

            Page.Template.SEARCH -> {
                "search?query={queryStr}"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The when has no else branch, so adding a value to TopNavigationMenu.Visibility fails to
     * compile until it is mapped here.
     */
    private fun menuVisibilityMapper(navMenuVisibility: TopNavigationMenu.Visibility): TopLevelNavigationItem.Visibility {
        return when (navMenuVisibility) {
            TopNavigationMenu.Visibility.All -> TopLevelNavigationItem.Visibility.All
            TopNavigationMenu.Visibility.Kids -> TopLevelNavigationItem.Visibility.Kids
            TopNavigationMenu.Visibility.Adult -> TopLevelNavigationItem.Visibility.Adult
        }
    }

    private fun subNavigationMapper(subNavigationMenuList: List<SubNavigationMenu>): List<SubMenuNavigationItem> {
        return subNavigationMenuList.map {
            // An explicit CMS route always wins; the template is consulted only when the route is
            // empty.
            val route: String = it.route.ifEmpty {
                getRouteByTemplate(page = it.page)
            }

            SubMenuNavigationItem(
                title = it.title,
                displayText = it.displayText,
                page = it.page,
                hiddenWhenUserAuthenticated = it.hiddenWhenUserAuthenticated,
                requireAuthentication = it.requireAuthentication,
                route = route
            )
        }
    }

    operator fun invoke(topNavigationMenu: TopNavigationMenu): TopLevelNavigationItem {
        // Unlike sub-items, the top-level route is not filtered, so an item with an unmapped
        // template still appears with an empty route.
        val currentRoute: String = topNavigationMenu.route.ifEmpty {
            getRouteByTemplate(page = topNavigationMenu.page)
        }

        // A null sub-menu list stays null rather than becoming empty. A sub-item with an empty
        // route and template EPG gets "epg" and is kept; one with an unmapped template gets "" and
        // is removed.
        val subNavigationMenuList =
            topNavigationMenu.subNavigationMenu?.let { subNavigationMapper(it) }?.filter {
                it.route.isNotEmpty()
            }

        return TopLevelNavigationItem(
            title = topNavigationMenu.title,
            icon = topNavigationMenu.icon,
            page = topNavigationMenu.page,
            hiddenWhenUserAuthenticated = topNavigationMenu.hiddenWhenUserAuthenticated,
            requireAuthentication = topNavigationMenu.requireAuthentication,
            route = currentRoute,
            subLevelNavigationItems = subNavigationMenuList,
            isProfileMenuItem = topNavigationMenu.isProfileMenuItem,
            visibility = menuVisibilityMapper(navMenuVisibility = topNavigationMenu.visibility)
        )
    }
}
