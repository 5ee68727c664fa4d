/*
 * Serializable model that pairs a sub-navigation title and route with the Page it opens; title and
 * route default to empty, but a page must always be supplied.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class SubNavigationRoute(
    val title: String = "",
    val route: String = "",
    val page: Page
) {
    companion object {
        const val MOVIE_ROUTE = "movie"
        const val SHOW_ROUTE = "show"
        const val PROGRAM_ROUTE = "program"
        const val CATEGORY_ROUTE = "category"
        /**
         * Unlike the other route constants, this one starts with a slash and spans two path
         * segments.
         */
        const val VIEW_ALL_TAG_ROUTE = "/view-all/tags"
        const val VIEWALL_ROUTE = "view-all"
        const val PLAYER_ROUTE = "player"
    }
}
