package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

/**
 * Cloudinary Image's metadata
 */
@Serializable
data class CloudinaryMetadata(
    val baseUrl: String = "",
    val imagesBaseUrl: String = "",
    val defaultMobileImage: String = "",
    val heroMobile: String = "",
    val heroMobileHorizontal: String = ""
)
