/*
 * Decodes a DRM token response, where the JSON key jwt fills token.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DrmTokenResponse(
    @SerialName("jwt")
    val token: String,
    @SerialName("sessionId")
    val sessionId: String
)
