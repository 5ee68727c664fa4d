/*
 * Compile-time string constants naming four kinds of content asset.
 */
package tv.accedo.elevate.data.local.model

object AssetType {
    const val CHANNEL = "channel"
    const val EPISODE = "episode"
    const val SHOW = "show"
    const val MOVIE = "movie"
}
