/*
 * Profile update fields as plain strings plus a nested SBTSubtitleConfig, which must also be
 * serializable.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class SBTUpdateProfileRequest(
    val name: String,
    val imageId: String,
    val profileType: String,
    val subtitle: SBTSubtitleConfig,
    val audioLanguage: String,
)
