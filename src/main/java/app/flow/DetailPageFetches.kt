package app.flow

import app.model.PagedItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.account.Profile

/** One page of a title's trailers and extras from the catalogue, emitted once. */
@Suppress("UNCHECKED_CAST")
fun ActionHandler.load(pageIndex: Int, id: String): Flow<Result<PagedItems<SupplementaryAsset>>> =
    flow { emit(repository.fetchTrailers(id, pageIndex) as Result<PagedItems<SupplementaryAsset>>) }

/** The profile's continue-watching entries for one asset (saveToken is the session's fetchTitlePage), emitted once. */
@Suppress("UNCHECKED_CAST")
fun ListRepository.fetchAssets(account: Profile, mediaId: String, limit: Int): Flow<Result<PagedItems<MediaAsset>>> =
    flow { emit(repository.saveToken(account.id, mediaId, limit) as Result<PagedItems<MediaAsset>>) }

/** The movie with this id from the catalogue. */
suspend fun ChannelRepository.fetchById(id: String): Result<Movie> = contentRepository.fetchTitle(id)

/** The session use-case carrier a detail-page ChannelRepository is built with. */
val ChannelRepository.listRepository get() = handler as ListRepository
