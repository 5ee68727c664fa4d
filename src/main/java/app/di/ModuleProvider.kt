/*
 * Builds the app's dependency objects on request: each ModuleProvider is bound to one integer
 * index, and get() uses that index to choose which object to build. Most branches fetch their
 * inputs from sibling providers on the shared AppComponent and cast each one from Any to the type
 * the constructor needs. Most branches construct a fresh object on every call. Branch 26 is the
 * exception: it reuses one process-wide LivePlayerStateHolder. Several branches read resources or
 * the Build fields from module.context, so the result reflects the device state at the moment
 * get() runs.
 */
package app.di

import android.content.SharedPreferences
import android.os.Build
import app.account.AppPreferencesFlow
import app.account.AppBillingRepositoryImpl as AppRepository
import app.share.ShareManager as ShareHelper
import repository.PurchaseRepository as UserDataStore
import app.cast.CastSource
import app.cast.CastSourceImpl
import app.cast.controller.CastController
import app.cast2.AnalyticsDataMapper
import app.liveplayer.LivePlayerStateHolder
import app.account.LocalDataSourceHolder
import app.account.PurchaseRepositoryImpl
import app.account.SessionRepository
import app.account.AnonymousAccountRepository
import app.content.ChannelRepositoryImpl
import app.brightcove.BcSbtChannelToAssetMapper
import app.brightcove.BrightcoveVideoMapper
import app.brightcove.api.BcVideoListFetcher
import app.brightcove.api.BrightcoveApiClient
import app.brightcove.api.ChannelListFetcher
import app.account.anonymous.AnonymousAccountDataSource
import billing.BillingManager
import app.brightcove.ContinueWatchingMapper
import app.brightcove.MyListMapper
import app.brightcove.api.AuthApi
import app.brightcove.api.SbtRequestClient
import app.brightcove.api.AuthRepository
import app.serialization2.ApplicationConfigSerializer
import app.connectivity.ConnectionMonitor
import app.account2.ControlRepository
import app.coroutine.AnonymousSignIn
import app.data.repository.ApplicationConfigDataStore
import app.data.repository.PreferencesSource
import app.errors.ExceptionMapper
import app.mapping.ContainerToDomainMapper
import app.mapping.ImageUrlNormalizer
import app.mapping.PageMapperHolder
import app.mapping.PageToDomainMapper
import app.modules.AppModule
import app.settings2.AppConfigRepository
import app.settings2.AppPreferences
import app.settings2.PreferencesRepository
import app.settings.SettingsStore
import app.ui.lifecycle.LifecycleFlowProvider
import app.utils.Helpers
import br.com.sbt.mais.R
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import kotlinx.coroutines.SupervisorJob
import tv.accedo.elevate.app.model.NavMenuToNavigationItemMapper
import tv.accedo.elevate.app.model.RouteMapToSubNavigationItemMapper
import tv.accedo.elevate.data.local.dao.OneTimePurchasesDatabase
import tv.accedo.elevate.data.local.dao.SubscriptionPurchasesDatabase
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideLocalDatabaseFactory
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideSubscriptionStatusDaoFactory
import tv.accedo.elevate.data.local.di.LocalModule_Companion_ProvideUserProfileDatabaseFactory
import tv.accedo.elevate.data.local.mapper.LocalAssetMapper
import tv.accedo.elevate.domain.model.device.AppInfo
import tv.accedo.elevate.domain.model.device.DeviceInfo
import tv.accedo.elevate.domain.model.device.DeviceType

/**
 * Stores the component and an index, and keeps no other state. The same class serves every
 * binding: two instances with different indexes produce unrelated objects, so the index given at
 * construction fixes what get() returns.
 */
class ModuleProvider(
    val module: AppComponent,
    val index: Int
) : javax.inject.Provider<Any> {
    /**
     * Returns Any, so callers must cast the result. Every cast inside the branches is unchecked
     * against what the sibling provider actually yields, and a mismatch throws ClassCastException
     * here at build time, not where the object is later used.
     */
    override fun get(): Any {
        // Valid indexes run from 0 to 55. Any other value reaches the else branch, which throws
        // AssertionError with the index as its message.
        return when (index) {
            0 -> {
                val route = AppComponent.createRouteFactory(module)
                LifecycleFlowProvider(route)
            }
            1 -> {
                val context = module.context
                val dispatchers = AppModule.provideIoDispatcher()
                // ControlRepository takes twelve positional arguments whose types repeat (three
                // Strings or String-like values, several stores). Each value is fetched and cast
                // on its own line, and the constructor call below must keep this exact order.
                val clientKey = module.deviceInfoProvider.get() as String
                val prefs = module.authDataSourceProvider.get() as SharedPreferences
                val middlewareBaseUrl = module.myListMapperProvider.get() as String
                val serializationFormat = module.continueWatchingMapperProvider.get() as Json
                val preferencesSource = module.exceptionMapperProvider.get() as PreferencesSource
                val pageToDomainMapper = module.screenLifecycleObserverProvider.get() as PageToDomainMapper
                val pageMapperHolder = module.coroutineScopeProvider.get() as PageMapperHolder
                val settingsStore = module.settingsStoreProvider.get() as SettingsStore
                val playerFlowProvider = AppComponent.createContinueWatchingRepository(module)
                val appConfigDataStore = module.apiClientProvider.get() as ApplicationConfigDataStore
                ControlRepository(
                    context,
                    dispatchers,
                    clientKey,
                    prefs,
                    middlewareBaseUrl,
                    serializationFormat,
                    preferencesSource,
                    pageToDomainMapper,
                    pageMapperHolder,
                    settingsStore,
                    playerFlowProvider,
                    appConfigDataStore
                )
            }
            2 -> {
                val context = module.context
                val deviceType = module.deviceTypeProvider.get() as DeviceType
                // Only DeviceType.Mobile selects the mobile key resource. Any other device type,
                // including Tv, falls through to the tablet key.
                context.resources.getString(
                    if (deviceType == DeviceType.Mobile) R.string.accedo_control_key_mobile
                    else R.string.accedo_control_key_tablet
                )
            }
            3 -> {
                val context = module.context
                DeviceType.fromString(context.getString(R.string.device))
            }
            4 -> {
                val context = module.context
                // The name is resolved by the platform, so every call with "control_prefs" in one
                // process returns the same SharedPreferences object. MODE_PRIVATE limits the file
                // to this app.
                context.getSharedPreferences("control_prefs", android.content.Context.MODE_PRIVATE)
            }
            5 -> {
                val context = module.context
                context.resources.getString(R.string.middleware_base_url)
            }
            // These settings are chosen for tolerant decoding. Fields absent from the Kotlin
            // classes are skipped, and a null or unknown enum value for a non-null property with a
            // default is replaced by that default. Lenient mode accepts loosely quoted input. When
            // encoding, properties equal to their defaults are still written, while null
            // properties are omitted because explicitNulls is false.
            6 -> Json {
                encodeDefaults = true
                ignoreUnknownKeys = true
                coerceInputValues = true
                isLenient = true
                explicitNulls = false
            }
            // The cast can only check DataStore, because the Preferences type argument is erased
            // at runtime. That is why the unchecked warning is suppressed.
            7 -> @Suppress("UNCHECKED_CAST") PreferencesRepository(module.configRepositoryProvider.get() as DataStore<Preferences>)
            8 -> {
                val context = module.context
                val dispatchers = AppModule.provideIoDispatcher()
                // Data store with a corruption handler, migrations from the old storage and an IO-backed scope
                val corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
                // On first access, the migration copies the keys stored in the SharedPreferences
                // file "app_prefs" into the DataStore file of the same base name. After that,
                // reads go only through the DataStore.
                val migrations = listOf(SharedPreferencesMigration(context, "app_prefs"))
                // The SupervisorJob keeps a failed child coroutine from cancelling the whole
                // scope. The IO dispatcher moves file work off the caller's thread.
                val coroutineScope = CoroutineScope(dispatchers + SupervisorJob())
                // DataStore allows only one active instance per file in a process. This branch
                // creates a new instance on each call, so get() for index 8 must run once per
                // process, for example behind a caching binding.
                PreferenceDataStoreFactory.create(corruptionHandler, migrations, coroutineScope) {
                    context.preferencesDataStoreFile("app_prefs")
                }
            }
            9 -> {
                // Indexes 11, 10, 9 and 12 build a chain: ImageUrlNormalizer feeds
                // ContainerToDomainMapper, which feeds PageToDomainMapper, which PageMapperHolder
                // wraps.
                val containerToDomainMapper = module.apiContentSourceProvider.get() as ContainerToDomainMapper
                PageToDomainMapper(containerToDomainMapper)
            }
            10 -> {
                val imageUrlNormalizer = module.lifecycleProvider.get() as ImageUrlNormalizer
                ContainerToDomainMapper(imageUrlNormalizer)
            }
            11 -> ImageUrlNormalizer()
            12 -> {
                val pageToDomainMapper = module.screenLifecycleObserverProvider.get() as PageToDomainMapper
                PageMapperHolder(pageToDomainMapper)
            }
            13 -> {
                val context = module.context
                ConnectionMonitor(context)
            }
            14 -> {
                // The same apiClientProvider result is cast to AppConfigRepository here and in
                // branch 49, but to ApplicationConfigDataStore in other branches. That object must
                // therefore satisfy both types.
                val appConfigDataStore = module.apiClientProvider.get() as AppConfigRepository
                val userTokenDataSource = module.remoteUserProfileDataSourceProvider.get() as AppPreferences
                val authApi = module.serializerProvider.get() as AuthApi
                val settingsStore = module.settingsStoreProvider.get() as SettingsStore
                AuthRepository(appConfigDataStore, userTokenDataSource, authApi, settingsStore)
            }
            15 -> {
                val dispatchers = AppModule.provideIoDispatcher()
                // As with branch 7, the ApplicationConfiguration type argument goes unchecked at
                // runtime. A store of a different element type would fail only later, when a read
                // produces the wrong class.
                @Suppress("UNCHECKED_CAST") val configDataStore = module.httpClientProvider.get() as DataStore<ApplicationConfiguration>
                AppConfigRepository(dispatchers, configDataStore)
            }
            16 -> {
                val context = module.context
                val dispatchers = AppModule.provideIoDispatcher()
                // The serializer singleton is cast to the typed Serializer interface, so DataStore
                // can encode and decode ApplicationConfiguration directly.
                @Suppress("UNCHECKED_CAST") val serializer = ApplicationConfigSerializer.INSTANCE as androidx.datastore.core.Serializer<ApplicationConfiguration>
                // If the "control_config" file cannot be parsed, it is replaced with
                // ApplicationConfiguration.EMPTY instead of failing the read. There are no
                // migrations, and the one-instance-per-file rule from branch 8 applies here too.
                val corruptionHandler = ReplaceFileCorruptionHandler { ApplicationConfiguration.EMPTY }
                val coroutineScope = CoroutineScope(dispatchers + SupervisorJob())
                DataStoreFactory.create(serializer, corruptionHandler, emptyList(), coroutineScope) {
                    context.dataStoreFile("control_config")
                }
            }
            17 -> {
                val prefs = module.userProfileApiProvider.get() as SharedPreferences
                AppPreferences(prefs)
            }
            18 -> {
                val context = module.context
                // This is a separate private file from "control_prefs", so keys written here never
                // collide with ControlRepository's preferences.
                context.getSharedPreferences("user_token_prefs", android.content.Context.MODE_PRIVATE)
            }
            19 -> {
                val appConfigDataStore = module.apiClientProvider.get() as ApplicationConfigDataStore
                val settingsStore = module.settingsStoreProvider.get() as SettingsStore
                SbtRequestClient(appConfigDataStore, settingsStore)
            }
            20 -> {
                val appConfigDataStore = module.apiClientProvider.get() as ApplicationConfigDataStore
                MyListMapper(appConfigDataStore)
            }
            21 -> {
                val appConfigDataStore = module.apiClientProvider.get() as ApplicationConfigDataStore
                ContinueWatchingMapper(appConfigDataStore)
            }
            22 -> ExceptionMapper()
            23 -> {
                val context = module.context
                val deviceType = module.deviceTypeProvider.get() as DeviceType
                // The Build fields are static for the process, but deviceType, the resources and
                // the Helpers lookups are read at call time.
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val osName = "Android"
                val osVersion = Build.VERSION.RELEASE
                val apiLevel = Build.VERSION.SDK_INT.toString()
                val appVersion = Helpers.getAppVersion(context)
                val appBuild = Helpers.getAppBuild(context)
                // Only DeviceType.Tv reports "androidtv". Mobile, tablet and any other type report
                // "android".
                val platform = if (deviceType == DeviceType.Tv) "androidtv" else "android"
                val metrics = context.resources.displayMetrics
                // displayMetrics follows the current orientation, so the same phone can report
                // 1080x2340 in portrait and 2340x1080 in landscape, depending on when get() is
                // called.
                val resolution = "${metrics.widthPixels}x${metrics.heightPixels}"
                // A null country becomes "", so DeviceInfo never receives null here. The package
                // name in branch 24 is handled the same way.
                val cdnCountry = Helpers.getCdnCountry(context).orEmpty()
                DeviceInfo(
                    manufacturer,
                    model,
                    osName,
                    osVersion,
                    apiLevel,
                    appVersion,
                    appBuild,
                    platform,
                    deviceType,
                    resolution,
                    cdnCountry
                )
            }
            24 -> {
                val context = module.context
                val appName = context.getString(R.string.app_name)
                val packageName = Helpers.getPackageName(context).orEmpty()
                AppInfo(appName, packageName)
            }
            25 -> {
                val route = AppComponent.createRouteFactory(module)
                AnalyticsDataMapper(route)
            }
            26 -> {
                val context = module.context
                val deviceType = module.deviceTypeProvider.get() as DeviceType
                // Shared instance, created once under the class lock
                val lock = LivePlayerStateHolder.lock
                // This is double-checked creation. The unlocked read avoids taking the lock once
                // an instance exists. The second read inside the lock stops two threads that both
                // saw null from each building a holder. The first caller's context and deviceType
                // are kept for the life of the process, and later calls with other values get that
                // same holder.
                var holder = LivePlayerStateHolder.instance
                if (holder == null) {
                    synchronized(lock) {
                        holder = LivePlayerStateHolder.instance
                        if (holder == null) {
                            holder = LivePlayerStateHolder(context, deviceType)
                            LivePlayerStateHolder.instance = holder
                        }
                    }
                }
                // Every path reaches this point with holder non-null: either a read found an
                // instance, or the block assigned a new one. The assertion only satisfies the type
                // checker for the mutable local.
                holder!!
            }
            27 -> {
                val playerFlowProvider = AppComponent.createContinueWatchingRepository(module)
                val anonymousDataSource = module.accountApiProvider.get() as AnonymousAccountDataSource
                val settingsStore = module.settingsStoreProvider.get() as SettingsStore
                SessionRepository(playerFlowProvider, anonymousDataSource, settingsStore)
            }
            28 -> {
                val userTokenDataSource = module.remoteUserProfileDataSourceProvider.get() as AppPreferences
                val anonymousSignIn = module.accountBaseUrlProvider.get() as AnonymousSignIn
                // The anonymous account source is built from the AppPreferences wrapper and an
                // AnonymousSignIn instance, both fetched from sibling providers.
                AnonymousAccountDataSource(userTokenDataSource, anonymousSignIn)
            }
            29 -> AnonymousSignIn()
            30 -> {
                val localDataSource = module.createLocalDataSource()
                val billingManager = module.billingClientProvider.get() as BillingManager
                PurchaseRepositoryImpl(localDataSource, billingManager)
            }
            // Branches 31 to 35 and 44 hand off to the local module's factory methods. Each DAO
            // branch first obtains its database from a sibling provider and passes it in, so the
            // database must be buildable before the DAO is requested.
            31 -> LocalModule_Companion_ProvideOneTimeProductPurchaseStatusDaoFactory.provideOneTimeProductPurchaseStatusDao(
                module.billingDatabaseProvider.get() as OneTimePurchasesDatabase
            )
            32 -> {
                val context = module.context
                LocalModule_Companion_ProvideOneTimePurchaseDatabaseFactory.provideOneTimePurchaseDatabase(context)
            }
            33 -> LocalModule_Companion_ProvideSubscriptionStatusDaoFactory.provideSubscriptionStatusDao(
                module.subscriptionDatabaseProvider.get() as SubscriptionPurchasesDatabase
            )
            34 -> {
                val context = module.context
                LocalModule_Companion_ProvideSubscriptionPurchaseDatabaseFactory.provideSubscriptionPurchaseDatabase(context)
            }
            35 -> {
                val context = module.context
                LocalModule_Companion_ProvideLocalDatabaseFactory.provideLocalDatabase(context)
            }
            36 -> LocalAssetMapper()
            37 -> {
                val context = module.context
                BillingManager(context)
            }
            // ChannelRepositoryImpl is built inline instead of through a provider, so each
            // AnonymousAccountRepository gets its own channel repository. The eight constructor
            // arguments are positional and must stay in this order.
            38 -> AnonymousAccountRepository(
                ChannelRepositoryImpl(
                    module.apiClientProvider.get() as ApplicationConfigDataStore,
                    module.contentServiceProvider.get() as BcVideoListFetcher,
                    module.contentCacheProvider.get() as BrightcoveVideoMapper,
                    AppModule.provideIoDispatcher(),
                    module.channelMapperProvider.get() as ChannelListFetcher,
                    module.programMapperProvider.get() as BcSbtChannelToAssetMapper,
                    module.contentConfigProvider.get() as BrightcoveApiClient,
                    module.errorHandlerProvider.get() as ExceptionMapper,
                ),
                module.accountApiProvider.get() as AnonymousAccountDataSource,
            )
            39 -> BcVideoListFetcher(module.apiClientProvider.get() as ApplicationConfigDataStore, module.settingsStoreProvider.get() as SettingsStore)
            40 -> BrightcoveVideoMapper()
            41 -> ChannelListFetcher(module.apiClientProvider.get() as ApplicationConfigDataStore, module.settingsStoreProvider.get() as SettingsStore)
            42 -> BcSbtChannelToAssetMapper()
            // This receives the same String provider that supplies ControlRepository's
            // middlewareBaseUrl in branch 1.
            43 -> BrightcoveApiClient(
                module.apiClientProvider.get() as ApplicationConfigDataStore,
                module.settingsStoreProvider.get() as SettingsStore,
                module.myListMapperProvider.get() as String,
            )
            44 -> {
                val context = module.context
                LocalModule_Companion_ProvideUserProfileDatabaseFactory.provideUserProfileDatabase(context)
            }
            45 -> {
                val serializationFormat = module.continueWatchingMapperProvider.get() as Json
                val playerFlowProvider = AppComponent.createContinueWatchingRepository(module)
                val userDataStore = module.purchaseRepositoryProvider.get() as UserDataStore
                // The Json instance, the continue-watching repository and the purchase repository
                // are combined into the billing repository. The repository helper is called again
                // here, not shared with other branches.
                AppRepository(serializationFormat, playerFlowProvider, userDataStore)
            }
            46 -> {
                val context = module.context
                ShareHelper(context)
            }
            47 -> {
                val localDataSource = module.createLocalDataSource()
                LocalDataSourceHolder(localDataSource)
            }
            48 -> {
                val context = module.context
                // The threshold is 600dp. A width of 599 gives false and 600 gives true.
                // screenWidthDp tracks the current orientation, so a phone that reports 411 in
                // portrait can report over 600 in landscape. The result is fixed for whatever
                // holds the returned value.
                context.resources.configuration.screenWidthDp > 599
            }
            49 -> {
                val eventEmitter = module.playerFactoryProvider.get() as EventEmitter
                val appConfigDataStore = module.apiClientProvider.get() as ApplicationConfigDataStore
                // bcAccountId is read once, when the Catalog is built. A configuration that
                // changes later does not affect this Catalog. The provider must return an
                // AppConfigRepository, or this cast throws.
                val bcAccountId = (appConfigDataStore as AppConfigRepository).currentConfig.bcAccountId
                Catalog.Builder(eventEmitter, bcAccountId).build()
            }
            // Each call creates an independent emitter. Branch 49 receives its emitter through
            // playerFactoryProvider, not by calling this branch directly.
            50 -> EventEmitterImpl()
            51 -> {
                val preferencesSource = module.exceptionMapperProvider.get() as PreferencesSource
                AppPreferencesFlow(preferencesSource)
            }
            52 -> {
                // CastSourceImpl wraps a CastSource obtained from downloadManagerProvider. That
                // provider must therefore yield a CastSource.
                val castSource = module.downloadManagerProvider.get() as CastSource
                CastSourceImpl(castSource)
            }
            53 -> {
                val context = module.context
                CastController(context)
            }
            // Branches 54 and 55 build stateless navigation mappers with no dependencies, so each
            // call simply returns a new mapper.
            54 -> NavMenuToNavigationItemMapper()
            55 -> RouteMapToSubNavigationItemMapper()
            else -> throw AssertionError(index)
        }
    }
}
