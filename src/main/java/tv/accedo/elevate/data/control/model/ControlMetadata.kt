/*
 * Holds the top-level control configuration as one serializable value made of nested sections for
 * theme, profile service, playback, OVP, navigation, locale, login, settings, ads, viewer info,
 * deep links, notifications, analytics and Cloudinary. Every constructor parameter has a default,
 * so kotlinx.serialization can decode a payload that omits any key, and ControlMetadata() builds a
 * complete fallback. The constants beside it are private to this file, so no code outside it can
 * read them.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

private const val OVP_PAGESIZE_DEFAULT = 25

private const val CUE_POINT_SKIP_TIMEOUT_DEFAULT_MS = 6000

/**
 * A count of typed letters, not a duration like its neighbours.
 */
private const val SEARCH_MIN_LETTER_THRESHOLD = 3

private const val SEARCH_INVOKE_TIMEOUT_DEFAULT_MS = 150

/**
 * The {origin} placeholder uses single braces, while the advanced config URL below uses double
 * braces, so each needs its own substitution pattern.
 */
private const val DEFAULT_LOGIN_URL_PROD = "https://account.broadcaster.example/signin?redirect={origin}"
private const val DEFAULT_LOGIN_URL_TEST = "https://account.broadcaster-lab.example/tenant?redirect={origin}"
private const val AD_UNIT_VOD_DEFAULT = "YOUR_VOD_AD_UNIT_ID"
private const val AD_UNIT_FAST_DEFAULT = "YOUR_FAST_AD_UNIT_ID"
private const val AD_UNIT_SIMULCAST_DEFAULT = "YOUR_SIMULCAST_AD_UNIT_ID"
private const val DEFAULT_SSO_URL = "https://auth.broadcaster-lab.example/"
private const val CONTROL_TIMEOUT_DEFAULT_MS = 6000
private const val LIVE_CONTROL_TIMEOUT_DEFAULT_MS = 10000
private const val PLAYBACK_BOOKMARK_UPDATE_INTERVAL_DEFAULT_SEC = 15
private const val CUE_POINT_NEXT_EP_DEFAULT_MS = 6000
private const val PARENTAL_RATING_TIMEOUT_DEFAULT_MS = 8000
private const val DEFAULT_LOCALE = "pt-BR"
private const val DEFAULT_ADVANCED_CONFIG_URL_TEST = "https://www-dev.tv-broadcaster.example/?refer={{REFER}}&jwt={{JWT}}&refresh_token={{REFRESH_TOKEN}}&return_to={{RETURN_TO}}"
private const val DEFAULT_PROFILE_SERVICE_URL_TEST = "https://user-profile-api-stg.streaming.example/v1"
private const val DEFAULT_PROFILE_SERVICE_URL_PROD = "https://user-profile-api.streaming.example/v1"
/**
 * Counted in minutes, unlike the millisecond and second values around it.
 */
private const val SSAI_INTERVAL_IN_MINUTES = 10

@Serializable
data class ControlMetadata(
    val landingPageEntryId: String = "",
    val appRefreshTimeout: Int = 3600,
    @SerialName("theme") val themeMetadata: ThemeMetadata = ThemeMetadata(),
    @SerialName("profileService") val profileServiceMetadata: ProfileServiceMetadata = ProfileServiceMetadata(),
    @SerialName("playback") val playbackMetadata: PlaybackMetadata = PlaybackMetadata(),
    @SerialName("ovp") val ovpMetadata: OVPMetadata = OVPMetadata(),
    @SerialName("navigation") val navigationMetadata: NavigationMetadata = NavigationMetadata(),
    @SerialName("i18n") val localeMetadata: LocaleMetadata = LocaleMetadata(),
    @SerialName("sso") val loginServiceMetadata: LoginServiceMetadata = LoginServiceMetadata(),
    @SerialName("avatars") val avatarsEntryId: String = "",
    val settings: Settings = Settings(),
    @SerialName("ads") val adsMetadata: AdsMetadata = AdsMetadata(),
    val applicationsVersion: String = "",
    val viewerInfo: ViewerInfo = ViewerInfo(),
    @SerialName("deeplinks") val deeplinkMetadata: DeeplinkMetadata = DeeplinkMetadata(),
    @SerialName("notifications") val notificationsMetadata: NotificationsMetadata = NotificationsMetadata(),
    @SerialName("analytics") val analyticsMetadata: AnalyticsMetadata = AnalyticsMetadata(),
    @SerialName("cloudinary") val cloudinaryMetadata: CloudinaryMetadata = CloudinaryMetadata()
)
