/*
 * Holds one channel's SSAI entry, decoded from JSON with kotlinx.serialization.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys differ from the property names, and missing keys decode as empty strings or false.
 */
@Serializable
data class SsaiForChannelItem(
    @SerialName("ssaiUrl") val ssaiUrlTemplate: String = "",
    @SerialName("channelOvpId") val channelId: String = "",
    @SerialName("title") val channelTitle: String = "",
    val isSimulcast: Boolean = false
)
