package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import tv.accedo.elevate.data.control.model.ControlMetadata
import tv.accedo.elevate.domain.model.Localization
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationVersionConfig
import tv.accedo.elevate.domain.model.cms.AvatarImageItem
import tv.accedo.elevate.domain.model.cms.LocaleData
import tv.accedo.elevate.domain.model.cms.SsaiForChannelItem
import tv.accedo.elevate.domain.model.cms.SubNavigationRoute
import tv.accedo.elevate.domain.model.cms.TopNavigationMenu
import tv.accedo.one.sdk.model.OptionalParams

/*
 * The bodies AccedoRepository runs on its io dispatcher. The decompiled Java loaders
 * (ApplicationStatusLoader, ControlMetadataLoader, LocaleLoader) are such bodies already.
 */

/** A decompiled SuspendLambda (scope, continuation) as the block it stands for. */
@Suppress("UNCHECKED_CAST")
private fun <T> suspendBlock(lambda: Any) = lambda as suspend CoroutineScope.() -> T

/** The application status; a failed request throws. */
suspend fun accountRepositoryWork(repository: AccedoRepository): Any? =
    coroutineScope { suspendBlock<Any?>(ApplicationStatusLoader(repository, null))(this) }

suspend fun fetchDefaultsWork(repository: AccedoRepository): Result<ControlMetadata> =
    coroutineScope { suspendBlock<Result<ControlMetadata>>(ControlMetadataLoader(repository, null))(this) }

suspend fun fetchUserPrefsWork(repository: AccedoRepository): Result<List<LocaleData>> =
    coroutineScope { suspendBlock<Result<List<LocaleData>>>(LocaleLoader(repository, null))(this) }

/**
 * The whole configuration. Sub-fetches run under a supervisor, so one that throws fails only the
 * returned Result and the caller can fall back to the stored configuration.
 */
suspend fun loadDefaultsWork(repository: AccedoRepository): Result<ApplicationConfiguration> =
    supervisorScope { with(FetchApplicationConfig(repository)) { fetch() } }

/** The application version entry. */
suspend fun fetchPageWork(id: String, repository: AccedoRepository): Result<ApplicationVersionConfig> =
    PublishPagesLoader(repository, id, OptionalParams()).load().mapCatching {
        repository.json.decodeFromJsonElement(ApplicationVersionConfig.serializer(), JsonObject(it))
    }

/** The avatar images of the avatars entry. */
suspend fun fetchNavMenuWork(id: String, repository: AccedoRepository): Result<List<AvatarImageItem>> =
    PublishPagesLoader(repository, id, OptionalParams()).load().mapCatching { entry ->
        entry["images"]?.jsonArray?.map { repository.json.decodeFromJsonElement(AvatarImageItem.serializer(), it) }.orEmpty()
    }

/** The SSAI items of the SSAI links entry, keyed by channel id. */
suspend fun fetchContentWork(id: String, repository: AccedoRepository): Result<Map<String, SsaiForChannelItem>> =
    PublishPagesLoader(repository, id, OptionalParams()).load().mapCatching { entry ->
        entry["channels"]?.jsonArray?.map { repository.json.decodeFromJsonElement(SsaiForChannelItem.serializer(), it) }
            .orEmpty().associateBy { it.channelId }
    }

/** The localisation dictionary. */
suspend fun fetchWithParamsWork(id: String, repository: AccedoRepository, params: OptionalParams): Result<Localization> =
    repository.publishLocalization(id, params)

/** The detail-page routes of the routes mapping entry. */
suspend fun fetchWithParamsAltWork(id: String, repository: AccedoRepository, params: OptionalParams): Result<List<SubNavigationRoute>> =
    NavigationRoutesLoader(repository, id, params).load()

/** The fields of one entry (the theme colours). */
suspend fun fetchWithOptionsWork(id: String, repository: AccedoRepository, params: OptionalParams): Result<Map<String, JsonElement>> =
    PublishPagesLoader(repository, id, params).load()

/** The top navigation menus. */
suspend fun fetchWithOptionsAltWork(id: String, repository: AccedoRepository, params: OptionalParams): Result<List<TopNavigationMenu>> =
    repository.fetchNavMenus(id, params)
