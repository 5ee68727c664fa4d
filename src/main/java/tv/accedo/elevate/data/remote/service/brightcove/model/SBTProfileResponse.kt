package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile data model as returned by the backend
 */
@Serializable
data class SBTProfileResponse (
    @SerialName("_id") val id: String,
    val name: String,
    val imageId: String,

    val profileType: String,
    val maxParentalRating: String,
    val parentalLock: Boolean,
    val pin: String?,

    @SerialName("subtitle") val subtitleConfig: SBTSubtitleConfig,
    val audioLanguage: String,

    @SerialName("createdAt") val createdAtDateTimeString: String,
    @SerialName("updatedAt") val updatedAtDateTimeString: String,
)
