/*
 * Gives coroutine callers one entry point for page, menu, content, preference and account
 * operations. Each suspend method switches to ioDispatcher with withContext and hands this
 * repository to a matching top-level work function, so the work runs on that dispatcher rather
 * than the caller's. The work functions read what they need back from the repository: the Accedo
 * One handle, context, Json instance, mappers, preferences and version. Each wrapper returns the
 * work function's result.
 */
package app.account2

import android.content.Context
import app.data.repository.PreferencesSource
import app.feed.ContentLoader
import app.mapping.PageMapperHolder
import app.mapping.PageToDomainMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.one.sdk.definition.AccedoOne
import tv.accedo.one.sdk.implementation.AccedoOneImpl
import tv.accedo.one.sdk.model.OptionalParams

class AccedoRepository(
        val appContext: Context,
        val ioDispatcher: CoroutineDispatcher,
        val json: Json,

        accedoOneImpl: AccedoOneImpl,

        private val userPrefsSource: PreferencesSource,
        val pageMapper: PageToDomainMapper,
        val navMenuMapper: PageMapperHolder,
        private val version: String
) {

    /**
     * Exposes the injected implementation under the AccedoOne interface type; deleteAccountWork
     * obtains its publish handle from here.
     */
    val accedoOne: AccedoOne = accedoOneImpl
    /**
     * Built once, at construction, from the context and the implementation's publish() handle.
     */
    val contentLoader = ContentLoader(appContext, accedoOneImpl.publish())

    fun getContext() = appContext
    fun getVersion() = version
    /**
     * The preferences source stays private and is reachable only through this getter.
     */
    fun getUserPrefs(): PreferencesSource = userPrefsSource


    /**
     * Each JvmName fixes the JVM method name of its wrapper to the Kotlin name.
     */
    @JvmName("fetchPage")
    suspend fun fetchPage(id: String) = withContext(ioDispatcher) { fetchPageWork(id, this@AccedoRepository) }

    @JvmName("fetchNavMenu")
    suspend fun fetchNavMenu(id: String) = withContext(ioDispatcher) { fetchNavMenuWork(id, this@AccedoRepository) }

    @JvmName("fetchContent")
    suspend fun fetchContent(id: String) = withContext(ioDispatcher) { fetchContentWork(id, this@AccedoRepository) }

    /**
     * Failures inside deleteAccountWork come back as Result.failure, because that function wraps
     * its body in runCatching.
     */
    @JvmName("deleteAccount")
    suspend fun deleteAccount(id: String): Result<DeleteAccountContent> = withContext(ioDispatcher) { deleteAccountWork(id, this@AccedoRepository) }

    @JvmName("fetchUserPrefs")
    suspend fun fetchUserPrefs() = withContext(ioDispatcher) { fetchUserPrefsWork(this@AccedoRepository) }

    @JvmName("fetchWithParams")
    suspend fun fetchWithParams(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithParamsWork(id, this@AccedoRepository, params) }

    @JvmName("fetchWithParamsAlt")
    suspend fun fetchWithParamsAlt(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithParamsAltWork(id, this@AccedoRepository, params) }

    @JvmName("fetchDefaults")
    suspend fun fetchDefaults() = withContext(ioDispatcher) { fetchDefaultsWork(this@AccedoRepository) }

    @JvmName("fetchWithOptions")
    suspend fun fetchWithOptions(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithOptionsWork(id, this@AccedoRepository, params) }

    @JvmName("fetchWithOptionsAlt")
    suspend fun fetchWithOptionsAlt(id: String, params: OptionalParams) = withContext(ioDispatcher) { fetchWithOptionsAltWork(id, this@AccedoRepository, params) }

    /**
     * loadDefaultsTask reaches this method.
     */
    @JvmName("loadDefaults")
    suspend fun loadDefaults() = withContext(ioDispatcher) { loadDefaultsWork(this@AccedoRepository) }

}
