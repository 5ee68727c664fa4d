package app.account2

import timber.log.Timber
import tv.accedo.elevate.data.control.model.ControlMetadata

/** Fetches the channel-to-SSAI-item map. Returns an empty map on failure. */
class SsaiLinksFetcher(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata
) {
    /**
     * A failed fetch looks the same as an entry with no channel mappings.
     */
    suspend fun fetch() = repository.fetchContent(metadata.adsMetadata.ssaiLinksEntry)
        .getOrElse { error ->
            Timber.d(error, "Failed to fetch channel to ssai item map")
            emptyMap()
        }
}
