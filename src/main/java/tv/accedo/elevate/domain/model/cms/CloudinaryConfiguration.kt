/*
 * Carries Cloudinary image URL settings for serialization.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as empty strings.
 */
@Serializable
data class CloudinaryConfiguration(
    val baseUrl: String = "",
    val imagesBaseUrl: String = "",
    val defaultMobileImage: String = "",
    val heroMobile: String = "",
    val heroMobileHorizontal: String = ""
)
