/*
 * Keeps one season's episodes in the show-detail state in step with the content source and the
 * locally recorded watched episodes. collect joins a fetch, switched off for the season whose id
 * is "all-epis", with the local watched-episode stream. On each result it hides the loading
 * indicator, and when the ids differ from those stored it merges and sorts the episodes, swaps the
 * season into the show and marks favorites for signed-in users. It then calls loadSeasonEpisodes
 * and selectEpisode, which read back the state just written, so the order of the updates matters.
 */
package app.showdetail

import app.account.LocalDataSourceHolder
import app.flow.ConditionalFetchFlow
import app.ui.details.InitialButtonState
import app.util.WatchedEpisodesCombiner
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.MyListInfo
import tv.accedo.elevate.domain.model.Season

@Suppress("LongMethod", "NestedBlockDepth")
internal class SeasonEpisodeCollector(
    private val viewModel: ShowDetailViewModel,
    private val showId: String,
    private val season: Season,
    private val pageSize: Int
) {
    /**
     * Suspends while the combined flow emits; collectLatest cancels work on an older result once a
     * newer one arrives.
     */
    suspend fun collect() {
        val contentRepository = viewModel.contentRepository
        val seasonId = season.id
        // The cast assumes the repository's local data source is a LocalDataSourceHolder and
        // throws ClassCastException otherwise.
        combine(
            (
                ConditionalFetchFlow(
                    enabled = season.id != "all-epis",
                    source = contentRepository,
                    name = seasonId,
                    limit = pageSize,
                    query = showId
                )()
            ),
            (contentRepository.localDataSource as LocalDataSourceHolder).localDataSource.observeWatchedEpisodes(showId),
            WatchedEpisodesCombiner()
        ).collectLatest { episodesResult ->
            viewModel.mutableState.update { it.copy(showloadingIndicator = false) }
            // An empty success changes nothing beyond hiding the indicator; a failure is handled
            // by the exception check below.
            if (episodesResult.isSuccess) {
                val sortedEpisodes = episodesResult.getOrThrow()
                if (sortedEpisodes.isNotEmpty()) {
                    val seasonEpisodes = season.episodes
                    // Episodes that occur in only one of the fetched list and the season's list
                    val newEpisodes = (sortedEpisodes + seasonEpisodes)
                        .groupBy { it.id }
                        .filter { it.value.size == 1 }
                        .flatMap { it.value }
                    // With fetched ids a, b, c and stored a, b, only c is left, so the update
                    // runs; when both lists hold the same ids, nothing is written.
                    if (newEpisodes.isNotEmpty()) {
                        // distinctBy keeps the first entry per episode id, so a fetched episode
                        // replaces the stored one with the same id.
                        val episodes = viewModel.sortEpisodes((sortedEpisodes + seasonEpisodes).distinctBy { it.id })
                        // The count follows the merged list: 2 stored and 3 fetched ids, 2 of them
                        // shared, give 3 episodes.
                        val seasonValue = season.copy(
                            episodes = episodes,
                            episodeCount = episodes.size
                        )
                        val show = viewModel.state.value.show
                        // Only the season with the matching id is replaced; the order of the
                        // seasons is kept.
                        val updatedSeasons = show.seasons.map { season ->
                            if (season.id == seasonValue.id) seasonValue else season
                        }
                        val updatedShow = show.copy(seasons = updatedSeasons)
                        viewModel.mutableState.update {
                            it.copy(
                                show = updatedShow,
                                selectedSeason = seasonValue,
                                firstPageEpisodesFromApi = pageSize,
                                currentPage = 0
                            )
                        }
                        if (viewModel.sessionState.value.isAuthenticated) {
                            // Keyed by id so each episode needs one lookup; if two assets share an
                            // id, associateBy keeps the later one.
                            val asset = viewModel.state.value.favoriteAssets.associateBy { it.id }
                            val page = viewModel.state.value.selectedSeason
                            val elist = page.episodes.toMutableList()
                            page.episodes.forEachIndexed { index, episodes ->
                                if (asset.containsKey(episodes.id)) {
                                    // A matched episode takes the asset's myListInfo, or a default
                                    // MyListInfo when that is null, and is flagged as a favorite;
                                    // other episodes keep their index unchanged.
                                    elist[index] =
                                        episodes.copy(
                                            myListInfo = asset[episodes.id]?.myListInfo ?: MyListInfo(),
                                            isFavorite = true
                                        )
                                }
                            }
                            viewModel.updateSeasonEpisodes(viewModel.sortEpisodes(elist))
                            viewModel.mutableState.update { it.copy(myListButtonState = InitialButtonState.INSTANCE) }
                        }
                        viewModel.loadSeasonEpisodes(pageSize)
                        selectEpisode(viewModel)
                    }
                }
            }
            // Checked apart from isSuccess, so a failure calls showLoading after the indicator
            // flag was cleared above.
            if (episodesResult.exceptionOrNull() != null) {
                viewModel.showLoading()
            }
        }
    }

    /**
     * Picks the episode matching viewModel.episodeId, else the episode already in state if this
     * season still holds it; with neither, only resetAll runs.
     */
    @Suppress("LongMethod")
    private fun selectEpisode(viewModel: ShowDetailViewModel) {
        val page = viewModel.state.value.selectedSeason
        val episode = viewModel.state.value.episode?.let { episode ->
            page.episodes.firstOrNull { it.id == episode.id }
        }
        val selectedEpisode = page.episodes.firstOrNull { it.id == viewModel.episodeId } ?: episode

        selectedEpisode?.let {
            viewModel.mutableState.update { it.copy(episode = selectedEpisode) }
            val watchedPercentage = selectedEpisode.watchedProgress
            // Nonzero progress with no way to continue counts as finished, so the selection moves
            // on: with e1, e2, e3 and e2 finished, index 1 gives e3.
            if (watchedPercentage != 0f && !selectedEpisode.canUserContinueWatching) {
                val lastEpisodeInSeason = page.episodes.last().id == selectedEpisode.id
                // Compared against the show's last season, so the else branch wraps around to the
                // first season.
                val lastSeason = page.id == viewModel.state.value.show.seasons.last().id

                when {
                    !lastEpisodeInSeason -> {
                        val currentEpisodeIndex = page.episodes.indexOfFirst { it.id == selectedEpisode.id }
                        viewModel.mutableState.update {
                            it.copy(episode = page.episodes[currentEpisodeIndex + 1])
                        }
                    }
                    !lastSeason -> {
                        val currentSeasonIndex = viewModel.state.value.show.seasons.indexOfFirst { it.id == page.id }
                        viewModel.selectSeason(viewModel.state.value.show.seasons[currentSeasonIndex + 1])
                    }
                    else -> {
                        viewModel.selectSeason(viewModel.state.value.show.seasons[0])
                    }
                }
            }
            // Show the selected episode's description
            @Suppress("NestedBlockDepth")
            viewModel.mutableState.value.episode?.let { episodes ->
                viewModel.setMainDescription(
                    episodes.longDescription,
                    episodes.title
                )
                viewModel.setCanUserContinueWatching(episodes.canUserContinueWatching)
            }
            // The preview flag is used once and turned into autoPlay, so a later emission does not
            // start playback again.
            if (viewModel.isPreview) {
                viewModel.isPreview = false
                viewModel.mutableState.update { it.copy(autoPlay = true) }
            }
        }
        // Runs whether or not an episode was found.
        viewModel.resetAll()
    }
}
