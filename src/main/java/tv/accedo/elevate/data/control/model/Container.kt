/*
 * Describes one content row of the control configuration as a serializable value: its texts,
 * display template, view-all flag, preloaded items, content query and the endpoint that serves it.
 * Raw template and endpoint strings become enum values through the companion get functions, which
 * never throw and fall back to a default on unknown keys. isPaginationEnabled reads query,
 * isViewAll and template together to decide whether the row loads further pages.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

@Serializable
data class Container(
    val id: String,
    val title: String,
    val displayText: String,
    val template: Template,
    val isViewAll: Boolean,
    val items: List<AssetItem> = listOf(),
    val query: String = "",
    val contentEndpointType: ContentEndpointType = ContentEndpointType.OVP,
    val showIfKids: Boolean = false
) {

    enum class Template {
        HERO_BANNER,
        CONTINUE_WATCHING,
        MY_LIST,
        CAROUSEL_PORTRAIT,
        CAROUSEL_WIDE,
        CAROUSEL_CATEGORY_PORTRAIT,
        CAROUSEL_CATEGORY_WIDE,
        GRID_HORIZONTAL_PORTRAIT,
        GRID_HORIZONTAL_WIDE,
        GRID_VERTICAL_PORTRAIT,
        GRID_VERTICAL_WIDE,
        CAROUSEL_CATEGORY,
        CAROUSEL_TOP_10;

        companion object {

            /**
             * Matching is exact and case-sensitive, and several keys share one value:
             * "elevate-jump-portrait" and "elevate-carousel-view-all-portrait" both give
             * CAROUSEL_PORTRAIT, as does any key not listed.
             */
            fun get(template: String): Template {
                return when (template) {
                    "elevate-hero-banner" -> HERO_BANNER
                    "elevate-continue-watching" -> CONTINUE_WATCHING
                    "elevate-my-list" -> MY_LIST
                    "elevate-carousel-portrait" -> CAROUSEL_PORTRAIT
                    "elevate-jump-portrait" -> CAROUSEL_PORTRAIT
                    "elevate-carousel-wide" -> CAROUSEL_WIDE
                    "elevate-carousel-category-portrait" -> CAROUSEL_CATEGORY_PORTRAIT
                    "elevate-carousel-category" -> CAROUSEL_CATEGORY
                    "elevate-carousel-category-wide" -> CAROUSEL_CATEGORY_WIDE
                    "elevate-grid-horizontal-portrait" -> GRID_HORIZONTAL_PORTRAIT
                    "elevate-grid-horizontal-wide" -> GRID_HORIZONTAL_WIDE
                    "elevate-grid-vertical-portrait" -> GRID_VERTICAL_PORTRAIT
                    "elevate-grid-vertical-wide" -> GRID_VERTICAL_WIDE
                    "elevate-carousel-view-all-portrait" -> CAROUSEL_PORTRAIT
                    "elevate-carousel-view-all-wide" -> CAROUSEL_WIDE
                    "carousel-landscape" -> CAROUSEL_WIDE
                    "elevate-carousel-categories" -> CAROUSEL_CATEGORY
                    "carousel-top10" -> CAROUSEL_TOP_10
                    else -> CAROUSEL_PORTRAIT // set it as the default
                }
            }
        }
    }

    enum class ContentEndpointType {
        OVP,
        PROFILE,
        MW;

        companion object {
            /**
             * Only the lowercase keys match, so "MW" in uppercase goes to the else branch and
             * yields OVP, the same value as the constructor default.
             */
            fun get(type: String): ContentEndpointType {
                return when (type) {
                    "ovp" -> OVP
                    "profile" -> PROFILE
                    "mw" -> MW
                    else -> OVP
                }
            }
        }
    }

    /**
     * All three conditions must hold. A CAROUSEL_WIDE row with a query and isViewAll false pages,
     * but an empty query, isViewAll true or a HERO_BANNER template turns paging off.
     */
    fun isPaginationEnabled(): Boolean = query.isNotEmpty()
            && isViewAll.not()
            && template != Template.HERO_BANNER
}
