/*
 * Loads the item named by the route key and decodes its "items" array into NavMenu entries. Each
 * entry, with its pages and submenus, is then mapped to a domain TopNavigationMenu. Errors from
 * the key check, the load or the decoding become a failed Result, and the mapping runs only when
 * those steps succeed.
 */
package app.account2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.jsonArray
import serializers.NavMenuSerializer
import tv.accedo.elevate.data.control.model.NavMenu
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.cms.SubNavigationMenu
import tv.accedo.elevate.domain.model.cms.TopNavigationMenu
import tv.accedo.one.sdk.model.AccedoOneException
import tv.accedo.one.sdk.model.OptionalParams

suspend fun AccedoRepository.fetchNavMenus(
    routeKey: String,
    params: OptionalParams
): Result<List<TopNavigationMenu>> = runCatching {
    // Throwing inside runCatching means an empty key reaches the caller as a failed Result with
    // INVALID_PARAMETERS, not as a thrown exception.
    if (routeKey.isEmpty()) {
        throw AccedoOneException(
            AccedoOneException.StatusCode.INVALID_PARAMETERS,
            "\"id\" can not be empty."
        )
    }

    // If "items" is missing, the result is a successful empty list. If "items" is present but not
    // an array, jsonArray throws and the Result fails.
    contentLoader.loadItem(itemId = routeKey, shallow = true, optionalParams = params)
        .let { jsonObject ->
            (jsonObject["items"]?.let { json ->
                this.json.decodeFromJsonElement(
                    ListSerializer(NavMenuSerializer.instance as KSerializer<NavMenu>),
                    json.jsonArray
                )
            } ?: emptyList<NavMenu>())
        }
}.map { topMenuItems ->
    topMenuItems.map {
        // This runs in Result.map, which is outside runCatching, so an exception thrown by mapPage
        // propagates to the caller instead of becoming a failed Result.
        val page: Page = navMenuMapper.pageToDomainMapper.mapPage(it.page)
        val subNavMenuItems: List<SubNavigationMenu> = it.subMenuItems.map { subNavigationMenu ->
            SubNavigationMenu(
                title = subNavigationMenu.title,
                displayText = subNavigationMenu.displayText,
                route = subNavigationMenu.route,
                page = navMenuMapper.pageToDomainMapper.mapPage(subNavigationMenu.page),
                hiddenWhenUserAuthenticated = subNavigationMenu.hiddenWhenUserAuthenticated,
                requireAuthentication = subNavigationMenu.requireAuthentication
            )
        }
        TopNavigationMenu(
            title = it.title,
            route = it.route,
            icon = it.icon,
            page = page,
            hiddenWhenUserAuthenticated = it.hiddenWhenUserAuthenticated,
            requireAuthentication = it.requireAuthentication,
            subNavigationMenu = subNavMenuItems,
            isProfileMenuItem = it.isProfileMenuItem,
            visibility = when (it.visibility) {
                // The when covers every NavMenu visibility and maps each one to the domain value
                // of the same name, for example Kids to Kids.
                NavMenu.Visibility.All -> TopNavigationMenu.Visibility.All
                NavMenu.Visibility.Kids -> TopNavigationMenu.Visibility.Kids
                NavMenu.Visibility.Adult -> TopNavigationMenu.Visibility.Adult
            }
        )
    }
}
