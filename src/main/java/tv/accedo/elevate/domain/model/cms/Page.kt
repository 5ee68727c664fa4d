/*
 * A serializable CMS page model with a lookup from CMS template keys to a fixed set of page
 * templates. Every field has a default, so a page can be built or decoded from partial data.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization fills any key missing from the input
 * with that default.
 */
@Serializable
data class Page(
    val id: String = "",
    val title: String = "",
    val template: Template = Template.EMPTY,
    val containerList: List<Container> = emptyList(),
    val colorsMap: Map<String, Int> = emptyMap(),
    val haveMiniPlayer: Boolean = false
) {
    enum class Template {
        CANAIS, MODULAR, FILTER, MY_CONTENT, EPG, SEARCH, SHOW_DETAIL, MOVIE_DETAIL,
        PROGRAM_DETAIL, PROFILE, CATEGORY, VIEW_ALL, SIGN_IN, WEB_SIGN_IN, DOWNLOADS,
        MORE, PLAYER, EMPTY;

        companion object {
            // Maps a CMS template key to its Template; unknown keys give EMPTY.
            fun get(template: String): Template {
                // Matching is exact and case-sensitive: "elevate-sign-in" gives WEB_SIGN_IN, while
                // "Elevate-EPG" falls through to EMPTY.
                return when (template) {
                    "sbt-canais" -> CANAIS
                    "elevate-category" -> CATEGORY
                    "elevate-modular-ui" -> MODULAR
                    "elevate-my-content" -> MY_CONTENT
                    "elevate-epg" -> EPG
                    "elevate-search" -> SEARCH
                    "elevate-sign-in" -> WEB_SIGN_IN
                    "elevate-show-detail" -> SHOW_DETAIL
                    "elevate-movie-detail" -> MOVIE_DETAIL
                    "elevate-program-detail" -> PROGRAM_DETAIL
                    "elevate-profile" -> PROFILE
                    "elevate-view-all" -> VIEW_ALL
                    "elevate-filter" -> FILTER
                    "elevate-downloads" -> DOWNLOADS
                    "elevate-more" -> MORE
                    "elevate-player" -> PLAYER
                    else -> EMPTY
                }
            }
        }
    }

    companion object {
        /**
         * One shared all-defaults page, with template EMPTY and empty lists, which equals any
         * freshly built Page().
         */
        val EMPTY = Page()
    }
}
