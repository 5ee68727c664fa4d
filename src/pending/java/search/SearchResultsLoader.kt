package search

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
    // The query text is read once when the loader starts, so later edits need a new call. The
    // active profile's type goes with every request.
    viewModel.searchRepository.getSearchResults(
        viewModel.queryState.value.text,
        page,
        number,
        viewModel.activeProfile.profileType.stringVal
    ).collect { result ->
        with(viewModel) {
            // Handle search result states and update UI
            suggestionsState.update {
                // The first page shows the full spinner; later pages show only the next-page
                // indicator. An error stops paging, and success allows more pages until the result
                // is marked last.
                when (result) {
                    is RequestState.Loading -> it.copy(
                        isLoading = page == 1,
                        isLoadingNextPage = page > 1
                    )

                    is RequestState.Error -> it.copy(
                        errorMessage = result.throwable?.message,
                        isError = true,
                        hasMoreData = false
                    )

                    is RequestState.Success -> it.copy(
                        isLoading = false,
                        isLoadingNextPage = false,
                        hasMoreData = !result.data.last
                    )
                }
            }
        }
    }
}
