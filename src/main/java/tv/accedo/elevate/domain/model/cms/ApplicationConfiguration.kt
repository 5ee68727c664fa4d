/*
 * Holds the application settings as one immutable value that kotlinx.serialization can decode.
 * Every property has a default, so a payload missing any key still yields a complete object, and
 * nested sections fall back to their own default-constructed instances. EMPTY offers a shared
 * all-defaults instance.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable
import tv.accedo.elevate.domain.model.Localization

/**
 * Because every property has a default, all are optional to the generated serializer: input
 * without ovpPageSize decodes to 25. When encoding, values equal to their defaults are left out
 * unless the Json instance enables encodeDefaults.
 */
@Serializable
data class ApplicationConfiguration(
    val ovpPageSize: Int = 25,
    val searchMinimumLetterThreshold: Int = 3,
    val searchInvokeTimeoutMillis: Long = 150,
    val ovpEndpoint: String = "",
    val bcAccountId: String = "",
    val bcPolicyKey: String = "",
    val identityEndpoint: String = "",
    val advancedConfigUrl: String = "",
    val colorPalette: Map<String, Int> = mapOf(),
    val availableLocales: List<LocaleData> = listOf(),
    val startingPageId: String = "",
    val topNavigationRoutes: List<TopNavigationMenu> = listOf(),
    val localization: Localization = Localization.EMPTY,
    val subNavigationRoutes: List<SubNavigationRoute> = listOf(),
    val playbackBookmarkUpdateInterval: Long = 15,
    val appRefreshTimeout: Int = 3600,
    val playbackConfiguration: PlaybackConfiguration = PlaybackConfiguration(),
    val loginServiceConfiguration: LoginServiceConfiguration = LoginServiceConfiguration(),
    val epgConfiguration: EPGConfiguration = EPGConfiguration(),
    val avatarImageList: List<AvatarImageItem> = listOf(),
    val settings: Settings = Settings(),
    val adsConfiguration: AdsConfiguration = AdsConfiguration(),
    val applicationVersionConfig: ApplicationVersionConfig = ApplicationVersionConfig.EMPTY,
    val viewerInfo: ViewerInfo = ViewerInfo(),
    val deleteAccountContent: DeleteAccountContent = DeleteAccountContent(),
    val deeplinkMetadata: DeeplinkMetadata = DeeplinkMetadata(),
    val notificationsMetadata: NotificationsMetadata = NotificationsMetadata(),
    val analyticsMetadata: AnalyticsMetadata = AnalyticsMetadata(),
    val cloudinaryConfiguration: CloudinaryConfiguration = CloudinaryConfiguration(),
    val currentVersion: String = ""
) {
    companion object {
        /**
         * Created once, when the companion is first accessed, and shared by every caller; derive
         * variants with copy() rather than building new instances.
         */
        val EMPTY = ApplicationConfiguration()
    }
}
