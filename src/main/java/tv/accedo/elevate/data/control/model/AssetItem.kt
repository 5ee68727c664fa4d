/*
 * Models a serializable content asset, whose kind comes from mapping a template string onto the
 * nested enum.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

@Serializable
data class AssetItem(
    val type: Type,
    val id: String,
    val title: String,
    val imageUrl: String
) {
    enum class Type {
        /**
         * The "series" template yields SHOW, so constant names need not match template strings.
         */
        SHOW,
        EPISODE,
        SEASON,
        CATEGORY,
        /**
         * Any unknown template also yields MOVIE, so renaming it changes that fallback.
         */
        MOVIE;

        companion object {
            /**
             * Maps a template name to its type; unknown templates fall back to [MOVIE].
             */
            fun get(template: String): Type = when (template) {
                "episode" -> EPISODE
                "season" -> SEASON
                "series" -> SHOW
                "category" -> CATEGORY
                "movie" -> MOVIE
                else -> MOVIE
            }
        }
    }
}
