/*
 * Maps a CMS sub-navigation route to a SubLevelNavigationItem by choosing a route pattern. The
 * pattern's braced placeholders are left unfilled. Most branches need both the route name and the
 * page template to match. Only "/view-all/tags" matches on the route alone. Anything else yields
 * an empty route while still copying the title and page.
 */
package tv.accedo.elevate.app.model

import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.cms.SubNavigationRoute
import app.navigation8.ViewAllRoute

class RouteMapToSubNavigationItemMapper {

    operator fun invoke(subNavigationRoute: SubNavigationRoute): SubLevelNavigationItem {
        // Both conditions must agree. For example, route "movie" with template SHOW_DETAIL matches
        // no branch and falls through to "".
        val route: String = if (
            subNavigationRoute.route == "movie"
            &&
            subNavigationRoute.page.template == Page.Template.MOVIE_DETAIL
        ) {
            "/movie/{assetId}?autoPlay={autoPlay}"
        } else if (
            subNavigationRoute.route == "show"
            &&
            subNavigationRoute.page.template == Page.Template.SHOW_DETAIL
        ) {
            "/show/{assetId}?autoPlay={autoPlay}&seasonId={seasonId}&episodeId={episodeId}"
        } else if (
            subNavigationRoute.route == "program"
            &&
            subNavigationRoute.page.template == Page.Template.PROGRAM_DETAIL
        ) {
            "program/{channelId}?program={programId}&startTime={start}&endTime={end}"
        } else if (
            subNavigationRoute.route == "category"
            &&
            subNavigationRoute.page.template == Page.Template.CATEGORY
        ) {
            "category/{categoryId}?type={categoryType}&title={categoryTitle}"
        } else if (
            subNavigationRoute.route == "view-all"
            &&
            subNavigationRoute.page.template == Page.Template.VIEW_ALL
        ) {
            // This branch takes its path from ViewAllRoute rather than from a literal in this
            // file.
            ViewAllRoute.viewAllPath
        } else if (
            subNavigationRoute.route == "player"
            &&
            subNavigationRoute.page.template == Page.Template.PLAYER
        ) {
            "player"
        } else if (subNavigationRoute.route == "/view-all/tags") {
            "/view-all/tags/{tag}"
        } else {
            ""
        }

        return SubLevelNavigationItem(
            title = subNavigationRoute.title,
            page = subNavigationRoute.page,
            route = route
        )
    }
}
