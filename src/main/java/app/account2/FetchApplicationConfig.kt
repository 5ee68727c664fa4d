/*
 * Builds the app's full configuration by loading control defaults and user locale preferences
 * first, then starting several sub-fetches that all depend on those defaults. The defaults and the
 * available-locale list fall back to empty values when their fetch fails, so those failures alone
 * never fail the whole build. The sub-fetches run concurrently in a child scope, and the code
 * waits for all of them before assembling one ApplicationConfiguration. Any exception thrown while
 * building, including one rethrown by a sub-fetch, is logged and returned as a failed Result
 * instead of being thrown to the caller.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import mh.appVersionName
import timber.log.Timber
import tv.accedo.elevate.data.control.model.ControlMetadata
import tv.accedo.elevate.domain.model.cms.AdsConfiguration
import tv.accedo.elevate.domain.model.cms.AnalyticsMetadata
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.CloudinaryConfiguration
import tv.accedo.elevate.domain.model.cms.DeeplinkMetadata
import tv.accedo.elevate.domain.model.cms.EPGConfiguration
import tv.accedo.elevate.domain.model.cms.LoginServiceConfiguration
import tv.accedo.elevate.domain.model.cms.NotificationsMetadata
import tv.accedo.elevate.domain.model.cms.PlaybackConfiguration
import tv.accedo.elevate.domain.model.cms.Settings
import tv.accedo.elevate.domain.model.cms.ViewerInfo
import tv.accedo.one.sdk.model.OptionalParams

/**
 * Use case to fetch the whole application configuration.
 */
class FetchApplicationConfig(private val repository: AccedoRepository) {
    /**
     * Builds the configuration from the control defaults plus several sub-fetches run in a
     * child scope. Failed defaults or locale-list fetches do not fail the result, while any
     * exception thrown by a sub-fetch does.
     */
    suspend fun CoroutineScope.fetch(): Result<ApplicationConfiguration> {
        // Everything inside, including exceptions rethrown by the awaited sub-fetches, ends up in
        // the catch below, so callers only ever get a Result.
        try {
            // Inside this block the async calls bind to the new child scope, not the fetch
            // receiver. The block returns only after every child has finished, and a failing child
            // cancels its siblings.
            return coroutineScope {

            // On failure an empty ControlMetadata() is used, so every field read from it below
            // comes from that class's defaults, not from the server.
            val controlMetadata = repository.fetchDefaults().getOrElse {
                Timber.d(it,"Failed to fetch metadata")
                ControlMetadata()
            }
            // first() reads the locale stored at this moment, suspending until the flow emits
            // once.
            val currentPrefLocale = repository.getUserPrefs().localeFlow.first()
            // Failing to fetch the list gives an empty list, which is placed directly in
            // availableLocales.
            val availableLocales = repository.fetchUserPrefs().getOrElse {
                Timber.d(it,"Failed to fetch available locales")
                emptyList()
            }
            // When no locale is stored, the control default is saved for later runs.
            // currentPrefLocale keeps its empty value here, which is why ifEmpty below applies the
            // same default for this run.
            if (currentPrefLocale.isEmpty()) {
                repository.getUserPrefs().setLocale(
                    controlMetadata.localeMetadata.defaultLocale)
            }
            // The stored locale is used, falling back to the default one when none is stored
            val optionalParams =
                OptionalParams(currentPrefLocale.ifEmpty { controlMetadata.localeMetadata.defaultLocale })
            // Every task is started only after controlMetadata and optionalParams are ready,
            // because each one takes them as input. All of them then run concurrently.
            val ovpExtrasTask =
                async { FetchOvpExtrasTask(repository, controlMetadata, optionalParams).fetch() }
            val localesTask =
                async { FetchLocalesTask(repository, controlMetadata, optionalParams).fetch() }
            val epgTask = async { FetchEpgTask(repository, controlMetadata, optionalParams).fetch() }
            val avatarsFetcher = async { AvatarsFetcher(repository, controlMetadata).fetch() }
            val versionFetcher = async { ApplicationVersionFetcher(repository, controlMetadata).fetch() }
            val analyticsTask =
                async { FetchAnalyticsTask(repository, controlMetadata, optionalParams).fetch() }
            val ssaiFetcher = async { SsaiLinksFetcher(repository, controlMetadata).fetch() }
            val deeplinkTask = async { FetchDeeplinkTask(repository, controlMetadata).fetch() }

            // The await order does not change the results. The first await that hits a failed task
            // rethrows its exception, and the child scope cancels the tasks still running.
            val deleteAccountContent = deeplinkTask.await()
            val analyticsLinks = analyticsTask.await()
            val localization = localesTask.await()
            val epg = epgTask.await()
            val ovpExtras = ovpExtrasTask.await()
            val avatars = avatarsFetcher.await()
            val ssaiLinks = ssaiFetcher.await()
            val applicationVersionConfig = versionFetcher.await()

            // Results are placed into fields with different names: ovpExtras goes to colorPalette,
            // analyticsLinks to topNavigationRoutes, and epg to subNavigationRoutes. Missing map
            // entries become "", for example bcPolicyKey when there is no "androidMobile" key. For
            // kidsFilter, a value of "a,b" gives ["a","b"], while a missing value gives [""]
            // because of orEmpty().split. fcmTopics splits the same way, so an empty string gives
            // one empty topic. releaseVersion falls back to "" when appVersionName() returns null.
            Result.success(ApplicationConfiguration(
                ovpPageSize = controlMetadata.ovpMetadata.ovpPageSize,
                searchMinimumLetterThreshold = controlMetadata.ovpMetadata.searchMinimumLetterThreshold,
                searchInvokeTimeoutMillis = controlMetadata.ovpMetadata.searchInvokeTimeoutInMills,
                ovpEndpoint = controlMetadata.ovpMetadata.ovpUrl,
                bcAccountId = controlMetadata.ovpMetadata.bcAccountId,
                bcPolicyKey = controlMetadata.ovpMetadata.bcPolicyKey["androidMobile"] ?: "",
                identityEndpoint = controlMetadata.profileServiceMetadata.profileServiceUrl,
                advancedConfigUrl = controlMetadata.profileServiceMetadata.advancedConfigUrl,
                colorPalette = ovpExtras,
                availableLocales = availableLocales,
                startingPageId = controlMetadata.landingPageEntryId,
                topNavigationRoutes = analyticsLinks,
                localization = localization,
                subNavigationRoutes = epg,
                appRefreshTimeout = controlMetadata.appRefreshTimeout,
                playbackConfiguration = PlaybackConfiguration(controlMetadata.playbackMetadata.playbackBookmarkUpdateInterval,
                    controlMetadata.playbackMetadata.controlsTimeout,
                    controlMetadata.playbackMetadata.liveControlsTimeout,
                    controlMetadata.playbackMetadata.parentalRatingTimeout,
                    controlMetadata.playbackMetadata.cuePointsMetadata.nextEpisodeCuePoint,
                    controlMetadata.playbackMetadata.cuePointsMetadata.skipTimeout,
                    controlMetadata.playbackMetadata.playbackJwt),
                loginServiceConfiguration = LoginServiceConfiguration(
                    controlMetadata.loginServiceMetadata.loginEndpointUrl,
                    controlMetadata.loginServiceMetadata.ssoEndpointUrl,
                    controlMetadata.loginServiceMetadata.signUpEndpointUrl,
                    controlMetadata.loginServiceMetadata.xAuthToken
                ),
                epgConfiguration = EPGConfiguration(
                    playlistId = controlMetadata.ovpMetadata.epg["playlistId"] ?: "",
                    epgUrl = controlMetadata.ovpMetadata.epg["url"] ?: "",
                    epgKidsFilter = controlMetadata.ovpMetadata.epg["kidsFilter"].orEmpty().split(','),
                    simulcastChannelId = controlMetadata.ovpMetadata.epg["simulcastChannelId"] ?: ""
                ),
                avatarImageList = avatars,
                settings = Settings(helpLink = controlMetadata.settings.helpLink,
                    tcLink = controlMetadata.settings.tcLink),
                adsConfiguration = AdsConfiguration(
                    csaiQueryTemplate = controlMetadata.adsMetadata.csaiQueryTemplate,
                    csaiBaseUrl = controlMetadata.adsMetadata.csaiBaseUrl,
                    ssaiIntervalInMinutes = controlMetadata.adsMetadata.ssaiIntervalInMinutes,
                    channelIdToSsaiItemMap = ssaiLinks,
                    defaultFastAdUnit = controlMetadata.adsMetadata.defaultFastAdUnit,
                    defaultSimulcastAdUnit = controlMetadata.adsMetadata.defaultSimulcastAdUnit,
                    defaultVodAdUnit = controlMetadata.adsMetadata.defaultVodAdUnit
                ),
                applicationVersionConfig = applicationVersionConfig,
                viewerInfo = ViewerInfo(controlMetadata.viewerInfo.ip, controlMetadata.viewerInfo.country),
            deleteAccountContent = deleteAccountContent,
                deeplinkMetadata = DeeplinkMetadata(controlMetadata.deeplinkMetadata.baseUrl),
                notificationsMetadata = NotificationsMetadata(controlMetadata.notificationsMetadata.fcmTopics.split(",")),
                analyticsMetadata = AnalyticsMetadata(
                    npawAccountCode = controlMetadata.analyticsMetadata.npawAccountCode,
                    npawAppName = controlMetadata.analyticsMetadata.npawAppName.android,
                    npawChromecastAppName = controlMetadata.analyticsMetadata.npawAppName.chromecastAndroid,
                    releaseVersion = repository.appContext.appVersionName() ?: ""
                ),
                cloudinaryConfiguration = CloudinaryConfiguration(
                    baseUrl = controlMetadata.cloudinaryMetadata.baseUrl,
                    imagesBaseUrl = controlMetadata.cloudinaryMetadata.imagesBaseUrl,
                    defaultMobileImage = controlMetadata.cloudinaryMetadata.defaultMobileImage,
                    heroMobile = controlMetadata.cloudinaryMetadata.heroMobile,
                    heroMobileHorizontal = controlMetadata.cloudinaryMetadata.heroMobileHorizontal
                ),
                    currentVersion = repository.getVersion(),
            ))
            }
        } catch (t: Throwable) {
            // Catching Throwable turns every failure in the build, whether from a repository call
            // or a sub-fetch, into this logged Result.failure.
            Timber.d(t,"Failed to fetch application configuration")
            return Result.failure(t)
        }
    }
}
