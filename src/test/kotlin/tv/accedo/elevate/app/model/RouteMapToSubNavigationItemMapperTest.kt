/*
 * Calls the mapper on one CMS sub-navigation route and reads back the route pattern it produces.
 * The helper fixes the title to T and wraps the template in an otherwise default Page, so the
 * route string and the template are the only inputs that vary.
 */
package tv.accedo.elevate.app.model

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.cms.Page.Template
import tv.accedo.elevate.domain.model.cms.SubNavigationRoute

class RouteMapToSubNavigationItemMapperTest {
    private fun route(route: String, template: Template) =
        RouteMapToSubNavigationItemMapper()(SubNavigationRoute("T", route, Page(template = template))).route

    @Test
    fun cmsRouteGetsItsPatternOnlyWhenThePageTemplateAgrees() {
        assertEquals("/movie/{assetId}?autoPlay={autoPlay}", route("movie", Template.MOVIE_DETAIL))
        assertEquals("/show/{assetId}?autoPlay={autoPlay}&seasonId={seasonId}&episodeId={episodeId}", route("show", Template.SHOW_DETAIL))
        assertEquals("view-all/{categoryTitle}/{categoryQuery}", route("view-all", Template.VIEW_ALL))
        // A movie route under a show-detail page gets an empty route rather than either detail
        // pattern.
        assertEquals("", route("movie", Template.SHOW_DETAIL))
        // The tag view-all is matched on the route alone.
        assertEquals("/view-all/tags/{tag}", route("/view-all/tags", Template.EMPTY))
    }
}
