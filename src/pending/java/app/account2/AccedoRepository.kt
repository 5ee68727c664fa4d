package app.account2

import android.content.Context
import app.data.repository.PreferencesSource
import app.feed.ContentLoader
import app.mapping.PageMapperHolder
import app.mapping.PageToDomainMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.one.sdk.definition.AccedoOne
import tv.accedo.one.sdk.implementation.AccedoOneImpl
import tv.accedo.one.sdk.model.OptionalParams

/**
 * Each public suspend method moves to ioDispatcher and then hands this repository to a top-level
 * work function, so callers need not switch threads themselves.
 */
class AccedoRepository(
        private val appContext: Context,
        val ioDispatcher: CoroutineDispatcher,
        val json: fg.b_2,

        accedoOneImpl: AccedoOneImpl,

        private val userPrefsSource: PreferencesSource,
        val pageMapper: PageToDomainMapper,
        val navMenuMapper: PageMapperHolder,
        private val version: String
) {

    /**
     * Exposed only through the AccedoOne interface. The concrete instance is kept just long enough
     * to build cmsClient.
     */
    val accedoOne: AccedoOne = accedoOneImpl
    /**
     * Built once at construction, from the same publish service that accedoOne exposes.
     */
    private val cmsClient = ContentLoader(appContext, accedoOneImpl.publish())

    fun getContext() = appContext
    fun getVersion() = version
    fun getUserPrefs(): PreferencesSource = userPrefsSource


    suspend fun fetchPage(id: String) = withContext(ioDispatcher) { fetchPageWork(id, this@AccedoRepository) }

    suspend fun fetchNavMenu(id: String) = withContext(ioDispatcher) { fetchNavMenuWork(id, this@AccedoRepository) }

    suspend fun fetchContent(id: String) = withContext(ioDispatcher) { fetchContentWork(id, this@AccedoRepository) }

    /**
     * Returns a failed Result instead of throwing, including for an empty id.
     */
    suspend fun deleteAccount(id: String): Result<DeleteAccountContent> = withContext(ioDispatcher) { deleteAccountWork(id, this@AccedoRepository) }

    suspend fun fetchUserPrefs() = withContext(ioDispatcher) { fetchUserPrefsWork(this@AccedoRepository) }

    suspend fun fetchWithParams(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithParamsWork(id, this@AccedoRepository, params) }

    suspend fun fetchWithParamsAlt(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithParamsAltWork(id, this@AccedoRepository, params) }

    suspend fun fetchDefaults() = withContext(ioDispatcher) { fetchDefaultsWork(this@AccedoRepository) }

    suspend fun fetchWithOptions(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithOptionsWork(id, this@AccedoRepository, params) }

    suspend fun fetchWithOptionsAlt(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithOptionsAltWork(id, this@AccedoRepository, params) }

    suspend fun loadDefaults() = withContext(ioDispatcher) { loadDefaultsWork(this@AccedoRepository) }

}
