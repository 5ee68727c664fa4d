/*
 * Carries a channel's id, name, logo and DRM asset id, mapped from snake_case JSON keys.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if channel_id, channel_name or channel_logo is absent; a missing drm_asset_id
 * becomes an empty string.
 */
@Serializable
data class SBTChannelFields(
    @SerialName("channel_id")
    var channelId: String,
    @SerialName("channel_name")
    var channelName: String,
    @SerialName("channel_logo")
    var logo: String,
    @SerialName("drm_asset_id")
    var drmAssetID: String = "",
)
