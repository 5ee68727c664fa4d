package app.showdetail

import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.Season
import tv.accedo.elevate.domain.model.VideoContentType

/**
 * Handles the loaded seasons: updates the show with its seasons
 * and selects the season to display.
 */
class SeasonsLoadedHandler(
    private val viewModel: ShowDetailViewModel
) {
    suspend fun handle(result: Result<List<Season>>) {
        if (result.isFailure) {
            viewModel.showLoading()
            return
        }
        val list = result.getOrThrow()
        val show = viewModel.state.value.show
        var seasons = if (viewModel.state.value.shouldSortSeasons) list.sortedByDescending { it.seasonNumber } else list
        if (show.contentType == VideoContentType.SoapOpera) {
            // Soap operas always drop allEpisodesSeason and sort descending, whatever
            // shouldSortSeasons says.
            seasons = (list - viewModel.allEpisodesSeason).sortedByDescending { it.seasonNumber }
        }
        val updatedShow = show.copy(episodeCount = seasons.size, seasons = seasons)
        viewModel.mutableState.update { it.copy(show = updatedShow) }
        val seasonList = viewModel.state.value.show.seasons
        val watchNextEpisode = viewModel.state.value.watchNextEpisode
        val contentType = viewModel.state.value.show.contentType
        // Nothing to select when no seasons were loaded, or none remain after removing
        // allEpisodesSeason: the page stops loading and shows no episodes.
        val firstSeason = seasonList.firstOrNull() ?: run {
            viewModel.resetAll()
            viewModel.mutableState.update { it.copy(isLoadingEpisodes = false) }
            return
        }
        var seasonId: String
        if (contentType == VideoContentType.SoapOpera) {
            seasonId = firstSeason.id
        } else {
            seasonId = viewModel.seasonId
            if (seasonId.isEmpty()) {
                // Preference order is an explicit seasonId, then the watch-next episode's season,
                // then the first season.
                seasonId = if (watchNextEpisode != null) watchNextEpisode.seasonId ?: firstSeason.id else firstSeason.id
            }
        }
        // An id that is not in the list falls back to the first season.
        val selectedSeason = seasonList.firstOrNull { it.id == seasonId } ?: firstSeason
        viewModel.selectSeason(selectedSeason)
    }
}
