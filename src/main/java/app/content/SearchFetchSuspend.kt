/*
 * Runs one search request through the middleware API and turns its shows and videos into a
 * SearchResults. The requested page numbers are echoed back, and the server's has-more flags and
 * totals are copied. Errors are logged unless cancelled, then mapped.
 */
package app.content

import java.util.concurrent.CancellationException

import timber.log.Timber

import tv.accedo.elevate.domain.model.SearchResults

import util.handleError

/**
 * Runs a search and maps the returned shows and videos into [SearchResults].
 */
class SearchFetchSuspend(
    private val repository: ChannelRepositoryImpl,
    private val searchTerm: String,
    private val titlesPage: Int,
    private val videosPage: Int,
    private val videosPerPage: Int,
    private val filter: String,
) {
    suspend operator fun invoke(): Result<SearchResults> = runCatching {
        // Arguments are positional, and titlesPage and videosPage are both Int, so swapping them
        // still compiles; keep the declared order.
        val result = repository.middlewareApi.fetchSearchPayload(
            searchTerm, titlesPage, videosPage, videosPerPage, filter,
        )
        Result.success(
            SearchResults(
                titles = result.shows.map {
                    repository.bcVideoToAssetMapper.toAsset(
                        it,
                        repository.channelsLazy.value
                    )
                },
                videos = result.videos.map {
                    repository.bcVideoToAssetMapper.toAsset(
                        it,
                        repository.channelsLazy.value
                    )
                },
                videosPageNumber = videosPage,
                titlesPageNumber = titlesPage,
                hasMoreVideos = result.hasMoreVideos,
                hasMoreTitles = result.hasMoreShows,
                totalTitles = result.totalShows,
                totalVideos = result.totalVideos,
            )
        )
    }.getOrElse { throwable ->
        if (throwable !is CancellationException) {
            Timber.e(throwable)
        }
        // Reached on any failure from the request or from the mapping, since both run inside
        // runCatching.
        repository.exceptionMapper.handleError(throwable)
    }
}
