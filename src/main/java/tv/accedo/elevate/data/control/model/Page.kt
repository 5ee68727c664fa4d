/*
 * Describes a page as a serializable data class holding its id, title, layout template,
 * containers, colour map and a mini-player flag. A nested Template enum lists page layouts, and
 * its companion turns identifier strings into them, falling back to EMPTY. Page.EMPTY gives a
 * shared page built only from the property defaults.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization can decode a page whose input leaves
 * out any of these keys, filling in the default value.
 */
@Serializable
data class Page(

    // ---------------------------------------------- [VARIABLES] ---------------------------------------------- \\

    val id: String = "",
    val title: String = "",
    val template: Template = Template.EMPTY,
    val containerList: List<Container> = emptyList(),
    val colorsMap: Map<String, Int> = emptyMap(),
    val haveMiniPlayer: Boolean = false,

    ) {

    // ---------------------------------------------- [ENUM] ---------------------------------------------- \\

    enum class Template {
        /**
         * By default kotlinx.serialization encodes these by their constant names, which differ
         * from the hyphenated identifiers that get translates.
         */
        CANAIS,
        MODULAR,
        FILTER,
        MY_CONTENT,
        EPG,
        SEARCH,
        SHOW_DETAIL,
        MOVIE_DETAIL,
        PROGRAM_DETAIL,
        PROFILE,
        CATEGORY,
        VIEW_ALL,
        SIGN_IN,
        WEB_SIGN_IN,
        DOWNLOADS,
        MORE,
        EMPTY,
        ;

        companion object {

            // Maps a template identifier to its Template; unknown identifiers give EMPTY
            fun get(template: String): Template {
                // Matching is exact and case-sensitive, so "elevate-epg" gives EPG while
                // "Elevate-EPG" or " elevate-epg" falls through to EMPTY.
                return when (template) {
                    "sbt-canais" -> CANAIS
                    "elevate-more" -> MORE
                    "elevate-modular-ui" -> MODULAR
                    "elevate-filter" -> FILTER
                    "elevate-my-content" -> MY_CONTENT
                    "elevate-epg" -> EPG
                    "elevate-search" -> SEARCH
                    "elevate-program-detail" -> PROGRAM_DETAIL
                    "elevate-profile" -> PROFILE
                    "elevate-view-all" -> VIEW_ALL
                    "elevate-sign-in" -> WEB_SIGN_IN
                    "elevate-category" -> CATEGORY
                    "elevate-movie-detail" -> MOVIE_DETAIL
                    "elevate-show-detail" -> SHOW_DETAIL
                    "elevate-downloads" -> DOWNLOADS
                    else -> EMPTY
                }
            }
        }
    }

    // ---------------------------------------------- [CONSTANTS] ---------------------------------------------- \\

    companion object {
        /**
         * Built once with every default; since data classes compare by value, any Page() also
         * equals this instance.
         */
        val EMPTY = Page()
    }
}
