/*
 * Launches a collector for the search repository's result flow, using the current query text,
 * page, number and the active profile's type. Each emitted state is folded into suggestionsState
 * as a copy of the previous state. A success that holds any titles or videos also records the
 * query in recent searches.
 */
package search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fetches and streams search results.
 */
internal fun CoroutineScope.loadSearchResults(
    viewModel: SearchViewModel,
    page: Int,
    number: Int
) = launch {
    viewModel.searchRepository.getSearchResults(
        viewModel.queryState.value.text,
        page,
        number,
        viewModel.activeProfile.profileType.stringVal
    ).collect { result ->
        with(viewModel) {
            // Handle search result states and update UI
            suggestionsState.update {
                // Loading sets isLoading for page 1 and isLoadingNextPage for later pages, so page
                // 2 keeps existing items visible. Each success overwrites the stored page numbers
                // even when it appends no items.
                when (result) {
                    is RequestState.Loading -> it.copy(
                        isLoading = page == 1,
                        isLoadingNextPage = page > 1
                    )

                    is RequestState.Error -> it.copy(
                        isLoading = false,
                        isError = true,
                        isLoadingNextPage = false
                    )

                    is RequestState.Success -> with(result.data) { it.copy(
                        // A page is added only once, when it is past the stored page number.
                        titleItems = if (titlesPageNumber > it.titlesPageNumber) it.titleItems + titles else it.titleItems,
                        videoItems = if (videosPageNumber > it.videosPageNumber) it.videoItems + videos else it.videoItems,
                        isLoading = false,
                        isError = false,
                        titlesPageNumber = titlesPageNumber,
                        videosPageNumber = videosPageNumber,
                        hasMoreTitles = hasMoreTitles,
                        hasMoreVideos = hasMoreVideos,
                        totalTitlesCount = totalTitles,
                        totalVideosCount = totalVideos,
                        isLoadingNextPage = false
                    ) }
                }
            }
            // A query that finds something is added to the recent searches.
            if (result is RequestState.Success && (result.data.titles.isNotEmpty() || result.data.videos.isNotEmpty())) {
                // This runs in viewModelScope and not in the loader's job, so cancelling searchJob
                // does not stop it. Each qualifying success emission records the query again.
                viewModelScope.submitSearchQuery(this)
            }
        }
    }
}
