/*
 * Applies a watch history result to the displayed movie and fires a one-time auto play request.
 */
package app.moviedetail

import app.error.ContinueWatchingError
import app.model.PagedItems
import kotlinx.coroutines.flow.update
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie

internal class WatchPositionUpdater(private val viewModel: MediaDetailViewModel) {
    suspend fun update(result: Result<PagedItems<MediaAsset>>) {
        val error: Throwable? = result.exceptionOrNull()
        if (error == null) {
            val items: List<MediaAsset> = result.getOrThrow().items
            // With an empty list nothing changes, and pendingUpdate stays set for a later
            // emission.
            if (items.isNotEmpty()) {
                val asset: MediaAsset = items.first()
                // Only the first item counts. If its canUserContinueWatching is false, a stored
                // position such as 120000 becomes 0.
                val newWatchPosition: Long = if (asset.canUserContinueWatching) asset.watchedPosition else 0L
                val updatedMovie: Movie = viewModel.uiState.value.movie.copy(watchedPosition = newWatchPosition)
                viewModel.mutableUiState.update { currentState ->
                    currentState.copy(movie = updatedMovie)
                }
                viewModel.setCanUserContinueWatching(updatedMovie.canUserContinueWatching)
                // The flag is cleared before auto play is requested, so later emissions do not
                // request it again.
                if (viewModel.pendingUpdate) {
                    viewModel.pendingUpdate = false
                    viewModel.mutableUiState.update { state ->
                        state.copy(shouldTriggerAutoPlay = true)
                    }
                }
            }
        } else {
            // Any failed fetch reports ContinueWatchingError and leaves the movie untouched.
            viewModel.setError(ContinueWatchingError)
        }
    }
}
