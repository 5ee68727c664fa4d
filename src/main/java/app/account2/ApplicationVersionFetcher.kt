/*
 * Loads the application version config page from the repository, logging any failure at debug
 * level and returning an empty config instead.
 */
package app.account2

import timber.log.Timber
import tv.accedo.elevate.data.control.model.ControlMetadata
import tv.accedo.elevate.domain.model.cms.ApplicationVersionConfig

/** Fetches the application version config entry. Returns [ApplicationVersionConfig.EMPTY] on failure. */
class ApplicationVersionFetcher(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata
) {
    /**
     * Callers never see the error, so they cannot tell a failed fetch from an empty config.
     */
    suspend fun fetch() = repository.fetchPage(metadata.applicationsVersion)
        .getOrElse { error ->
            Timber.d(error, "Failed to fetch application version config")
            ApplicationVersionConfig.EMPTY
        }
}
