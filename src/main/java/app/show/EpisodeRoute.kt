package app.show

object EpisodeRoute {

    // Fills the placeholders of the show route; a show opened without a chosen season or episode
    // passes both ids blank. Example: show "s1", season "se2", episode "e3", autoPlay true give
    // /show/s1?autoPlay=true&seasonId=se2&episodeId=e3.
    @JvmStatic
    fun buildEpisodeRoute(showId: String, seasonId: String, episodeId: String, autoPlay: Boolean): String =
        ShowRoutes.route
            .replace("{assetId}", showId)
            .replace("{autoPlay}", autoPlay.toString())
            .replace("{seasonId}", seasonId)
            .replace("{episodeId}", episodeId)
}
