package app.moviedetail

import app.model.PagedItems
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.SupplementaryAsset

internal class MovieLoadResultHandler(
    private val viewModel: MediaDetailViewModel,
    private val mode: Int,
) : suspend (Result<PagedItems<SupplementaryAsset>>) -> Unit {
    override suspend fun invoke(result: Result<PagedItems<SupplementaryAsset>>) {
        // Cleared first, so the next-page loading flag ends on both success and failure.
        viewModel.mutableMovieDetailViewState.update { it.copy(isLoadingNextPageOfExtras = false) }

        result.onSuccess { paged ->
            val extras = viewModel.movieDetailViewState.value.movie.trailersAndExtras
            // Existing items go first, and distinctBy keeps the first occurrence of each id. For
            // example, existing [b, c] with a page [a, b] gives [b, c, a], with b kept from the
            // existing items.
            val deduped = (extras + paged.items).distinctBy { it.id }
            val updated = viewModel.movieDetailViewState.value.movie.copy(trailersAndExtras = deduped)
            viewModel.mutableMovieDetailViewState.update {
                // The current extras page is set to mode.
                it.copy(movie = updated, isLoadingExtras = false, currentPageForExtras = mode)
            }
        }.onFailure {
            // Only a failure in mode 1 removes the extras tab. The result of removeExtrasTab is
            // not used, and the same tabs object is written back.
            if (mode == 1) {
                val tabs = viewModel.movieDetailViewState.value.tabsConfiguration
                tabs.removeExtrasTab()
                viewModel.mutableMovieDetailViewState.update { it.copy(tabsConfiguration = tabs) }
            }
            viewModel.mutableMovieDetailViewState.update { it.copy(isLoadingExtras = false) }
        }
    }
}
