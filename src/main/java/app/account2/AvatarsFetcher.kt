package app.account2

import timber.log.Timber
import tv.accedo.elevate.data.control.model.ControlMetadata

/** Fetches the avatars. Returns an empty list on failure. */
class AvatarsFetcher(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata
) {
    /**
     * Callers cannot tell a failed fetch from an entry with no avatars.
     */
    suspend fun fetch() = repository.fetchNavMenu(metadata.avatarsEntryId)
        .getOrElse { error ->
            Timber.d(error, "Failed to fetch avatars")
            emptyList()
        }
}
