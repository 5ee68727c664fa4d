package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import mh.appVersionCode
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
class FetchApplicationConfig(private val repository: ConfigurationRepository) {
    /**
     * Builds the configuration from the control defaults plus several sub-fetches run in the
     * receiver scope. Failed defaults or locale-list fetches do not fail the result, while any
     * exception thrown by a sub-fetch does.
     */
    suspend fun CoroutineScope.fetch(): Result<ApplicationConfiguration> {
        try {

            // A failed defaults fetch falls back to a default-constructed ControlMetadata, so
            // every later step still runs against that instance.
            val controlMetadata = repository.fetchDefaults().getOrElse {
                Timber.d(it,"Failed to fetch metadata")
                ControlMetadata()
            }
            // Only the current stored value is read; later locale changes are not observed here.
            val currentPrefLocale = repository.userPrefs.localeFlow.first()
            // A failed fetch leaves the locale list empty rather than failing the whole
            // configuration.
            val availableLocales = repository.fetchUserPrefs().getOrElse {
                Timber.d(it,"Failed to fetch available locales")
                emptyList()
            }
            // Persists the default locale only when none is stored. The value read above stays
            // empty, so the request parameters below apply the same fallback themselves.
            if (currentPrefLocale.isEmpty()) {
                repository.userPrefs.setLocale(
                    controlMetadata.localeMetadata.defaultLocale)
            }
            // The stored locale is used, falling back to the default one when none is stored
            val optionalParams =
                OptionalParams(currentPrefLocale.ifEmpty { controlMetadata.localeMetadata.defaultLocale })
            // All sub-fetches are started before the first await so they run concurrently. Each
            // one shares the same controlMetadata, and the locale-dependent ones share
            // optionalParams.
            val ovpExtrasTask =
                async { FetchOvpExtrasTask(repository, controlMetadata, optionalParams) }
            val localesTask =
                async { FetchLocalesTask(repository, controlMetadata, optionalParams) }
            val epgTask = async { FetchEpgTask(repository, controlMetadata, optionalParams) }
            val avatarsFetcher = async { AvatarsFetcher(repository, controlMetadata) }
            val versionFetcher = async { ApplicationVersionFetcher(repository, controlMetadata) }
            val analyticsTask =
                async { FetchAnalyticsTask(repository, controlMetadata, optionalParams) }
            val ssaiFetcher = async { SsaiLinksFetcher(repository, controlMetadata) }
            val deeplinkTask = async { FetchDeeplinkTask(repository, controlMetadata) }

            // The await order does not change concurrency. The first await whose task threw
            // rethrows here, skipping the remaining awaits and reaching the catch block.
            val deleteAccountContent = deeplinkTask.await()
            val analyticsLinks = analyticsTask.await()
            val localization = localesTask.await()
            val epg = epgTask.await()
            val ovpExtras = ovpExtrasTask.await()
            val avatars = avatarsFetcher.await()
            val ssaiLinks = ssaiFetcher.await()
            val applicationVersionConfig = versionFetcher.await()

            // Missing map entries become empty strings. A missing kidsFilter splits to a
            // one-element list holding an empty string, and an empty fcmTopics likewise yields a
            // list containing one empty string.
            return Result.success(ApplicationConfiguration(
                ovpPageSize = controlMetadata.ovpMetadata.ovpPageSize,
                searchMinimumLetterThreshold = controlMetadata.ovpMetadata.searchMinimumLetterThreshold,
                searchInvokerTimeoutInMills = controlMetadata.ovpMetadata.searchInvokeTimeoutInMills,
                playlistSearchUrl = controlMetadata.ovpMetadata.ovpUrl,
                bcAccountId = controlMetadata.ovpMetadata.bcAccountId,
                bcPolicyKey = controlMetadata.ovpMetadata.bcPolicyKey["androidMobile"] ?: "",
                profileServiceUrl = controlMetadata.profileServiceMetadata.profileServiceUrl,
                profileServiceConfigurationUrl = controlMetadata.profileServiceMetadata.advancedConfigUrl,
                ovpExtras = ovpExtras,
                availableLocales = availableLocales,
                landingPageEntryId = controlMetadata.landingPageEntryId,
                analyticsLinks = analyticsLinks,
                localization = localization,
                epg = epg,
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
                    epgPlaylistId = controlMetadata.ovpMetadata.epg["playlistId"] ?: "",
                    epgServiceUrl = controlMetadata.ovpMetadata.epg["url"] ?: "",
                    epgKidFilter = controlMetadata.ovpMetadata.epg["kidsFilter"].orEmpty().split(','),
                    simulcastChannelId = controlMetadata.ovpMetadata.epg["simulcastChannelId"] ?: ""
                ),
                avatars = avatars,
                settings = Settings(privacyPolicy = controlMetadata.settings.helpLink,
                    termsAndConditions = controlMetadata.settings.tcLink),
                adsConfiguration = AdsConfiguration(
                    csaiUrlTemplate = controlMetadata.adsMetadata.csaiQueryTemplate,
                    csaiBaseUrl = controlMetadata.adsMetadata.csaiBaseUrl,
                    ssaiIntervalInMinutes = controlMetadata.adsMetadata.ssaiIntervalInMinutes,
                    ssaiLinks = ssaiLinks,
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
                    npawAppName_chromecast = controlMetadata.analyticsMetadata.npawAppName.chromecastAndroid,
                    npawAppVersion = repository.context.appVersionName() ?: "",
                    npawAppVersionCode = repository.context.appVersionCode()
                ),
                cloudinaryConfiguration = CloudinaryConfiguration(
                    baseUrl = controlMetadata.cloudinaryMetadata.baseUrl,
                    imageBaseUrl = controlMetadata.cloudinaryMetadata.imagesBaseUrl,
                    defaultImage = controlMetadata.cloudinaryMetadata.defaultMobileImage,
                    defaultHeroImage = controlMetadata.cloudinaryMetadata.heroMobile,
                    heroImageLandscape = controlMetadata.cloudinaryMetadata.heroMobileHorizontal
                ),
                    currentVersion = repository.currentVersion,
            ))
        } catch (t: Throwable) {
            // Any throwable, including one rethrown by an await, is logged and returned as a
            // failed Result instead of propagating.
            Timber.d(t,"Failed to fetch application configuration")
            return Result.failure(t)
        }
    }
}
