package search

import app.flow.ActionHandler
import app.flow.AppConfigFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import androidx.compose.ui.text.input.TextFieldValue
import tv.accedo.elevate.domain.model.SearchResults
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/** State of one search request: loading, then its results or its error. */
sealed class RequestState<out T> {
    object Loading : RequestState<Nothing>()
    data class Success<T>(val data: T) : RequestState<T>()
    data class Error(val throwable: Throwable?) : RequestState<Nothing>()
}

/**
 * Searches the catalogue for one page of titles and one page of videos for the given profile type:
 * emits Loading, then Success or Error.
 */
fun ActionHandler.getSearchResults(
    query: String,
    titlesPage: Int,
    videosPage: Int,
    profileType: String
): Flow<RequestState<SearchResults>> = flow {
    emit(RequestState.Loading)
    repository.fetchItemPage(query, titlesPage, videosPage, profileType)
        .onSuccess { emit(RequestState.Success(it)) }
        .onFailure { emit(RequestState.Error(it)) }
}

/** The (status, configuration) pair the CMS load publishes. */
@Suppress("UNCHECKED_CAST")
operator fun AppConfigFlowProvider.invoke(): StateFlow<Pair<*, ApplicationConfiguration>> =
    flow() as StateFlow<Pair<*, ApplicationConfiguration>>

/** Copy of the results state with the named fields replaced. */
fun SearchResultsState.copy(
    titleItems: List<*> = this.titleItems,
    videoItems: List<*> = this.videoItems,
    isLoading: Boolean = this.isLoading,
    isError: Boolean = this.isError,
    titlesPageNumber: Int = this.titlesPageNumber,
    videosPageNumber: Int = this.videosPageNumber,
    hasMoreTitles: Boolean = this.hasMoreTitles,
    hasMoreVideos: Boolean = this.hasMoreVideos,
    totalTitlesCount: Int = this.totalTitlesCount,
    totalVideosCount: Int = this.totalVideosCount,
    isLoadingNextPage: Boolean = this.isLoadingNextPage
) = SearchResultsState(titleItems, videoItems, isLoading, isError, titlesPageNumber, videosPageNumber,
    hasMoreTitles, hasMoreVideos, totalTitlesCount, totalVideosCount, isLoadingNextPage)

/** Copy of the screen state with the named fields replaced. */
fun SearchScreenViewState.copy(
    query: TextFieldValue = this.query,
    isQueryBelowThreshold: Boolean = this.isQueryBelowThreshold,
    recentSearches: List<*> = this.recentSearches
) = SearchScreenViewState(query, isQueryBelowThreshold, page, recentSearches)

/** Replaces the recent searches shown on the search screen. */
fun updateRecentSearches(vm: SearchViewModel, recentSearches: List<*>) =
    vm.screenState.update { it.copy(recentSearches = recentSearches) }
