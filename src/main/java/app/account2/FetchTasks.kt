package app.account2

import timber.log.Timber
import tv.accedo.elevate.data.control.model.ControlMetadata
import tv.accedo.elevate.domain.model.Localization
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.one.sdk.model.OptionalParams

/** Fetches the theme colours (name to ARGB). Returns an empty map on failure. */
class FetchOvpExtrasTask(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata,
    private val params: OptionalParams
) {
    suspend fun fetch(): Map<String, Int> {
        val colors = mutableMapOf<String, Int>()
        repository.fetchWithOptions(metadata.themeMetadata.defaultThemeId, params)
            .getOrElse { error ->
                Timber.d(error, "Failed to fetch theme colors")
                emptyMap()
            }.forEach(BiConsumerAdapter(ColorEntryCollector(1, colors), 1))
        return colors
    }
}

/** Fetches the localisation dictionary. Returns [Localization.EMPTY] on failure. */
class FetchLocalesTask(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata,
    private val params: OptionalParams
) {
    suspend fun fetch() = repository.fetchWithParams(metadata.localeMetadata.localeDictionaryId, params)
        .getOrElse { error ->
            Timber.d(error, "Failed to fetch localization")
            Localization.EMPTY
        }
}

/** Fetches the detail-page routes. A failure is thrown, failing the whole configuration. */
class FetchEpgTask(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata,
    private val params: OptionalParams
) {
    suspend fun fetch() = repository.fetchWithParamsAlt(metadata.navigationMetadata.routesMappingId, params).getOrThrow()
}

/** Fetches the top navigation menus. A failure is thrown, failing the whole configuration. */
class FetchAnalyticsTask(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata,
    private val params: OptionalParams
) {
    suspend fun fetch() = repository.fetchWithOptionsAlt(metadata.navigationMetadata.menuId, params).getOrThrow()
}

/** Fetches the delete-account text. Returns an empty content on failure. */
class FetchDeeplinkTask(
    private val repository: AccedoRepository,
    private val metadata: ControlMetadata
) {
    suspend fun fetch() = repository.deleteAccount(metadata.profileServiceMetadata.deleteAccountText)
        .getOrElse { error ->
            Timber.d(error, "Failed to fetch delete account content")
            DeleteAccountContent()
        }
}
