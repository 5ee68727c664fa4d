package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
