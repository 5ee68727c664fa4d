package app.content

import app.errors.toFailureResult
import app.model.PagedItems
import java.util.concurrent.CancellationException
import timber.log.Timber
import tv.accedo.elevate.domain.model.Asset

internal suspend fun brightcoveVideoListFetch(
    repository: ChannelRepositoryImpl,
    query: String,
    page: Int,
    pageSize: Int,
): Result<PagedItems<Asset>> {
    // Read before the try so the catch can use it; if reading it throws, that exception is not
    // caught here.
    val exceptionMapper = repository.exceptionMapper
    return try {
        val response = repository.middlewareApi.fetchVideoListPage(query, page, pageSize)
        // channels.value is read again for each video, so one page can be built from more than one
        // value.
        val items = response.videos.map { video ->
            repository.bcVideoToAssetMapper.buildEpisode(video, repository.channelsLazy.value)
        }
        // A count of -1 means the API reported no total, so it is derived from the page.
        val totalCount = if (response.count == -1) {
            repository.pageOffset(response.videos.size, page, pageSize)
        } else {
            // Any other count, including 0, is used as the total unchanged.
            response.count
        }
        // pageNumber is the requested page, not a value taken from the response.
        Result.success(
            PagedItems(
                items = items,
                page = page,
                totalCount = totalCount
            )
        )
    } catch (e: Throwable) {
        // Cancellation is not logged but still ends in a failure result.
        if (e !is CancellationException) {
            Timber.e(e)
        }
        toFailureResult(exceptionMapper, e)
    }
}
