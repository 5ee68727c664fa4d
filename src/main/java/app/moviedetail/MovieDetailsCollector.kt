/*
 * Fetches one movie by the view model's asset id and the active profile's user-list state, pairs
 * them, and passes each distinct pair to the view model's onResult; collectLatest cancels an
 * unfinished onResult when a newer pair arrives.
 */
package app.moviedetail

import app.content.flow.observe
import app.flow.fetchById
import app.flow.listRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

internal class MovieDetailsCollector(
    private val viewModel: MediaDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.channelRepository
        // Profile and id are read once here, so later state changes do not restart these flows.
        val profile = viewModel.state.value.activeProfile
        val movieId = viewModel.assetId
        val contentFlow = flow { emit(repo.fetchById(movieId)) }
        val listRepository = repo.listRepository
        val userListFlow = flow { emit(listRepository.observe(profile, movieId)) }
        // combine emits only after both flows have produced a value, so onResult never sees a
        // half-filled pair.
        combine(contentFlow, userListFlow) { content, userList -> Pair(content, userList) }
            .distinctUntilChanged()
            .collectLatest { result -> viewModel.onResult(result) }
    }
}
