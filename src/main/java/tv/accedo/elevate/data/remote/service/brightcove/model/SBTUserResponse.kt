/*
 * Holds a user record decoded from JSON by kotlinx.serialization, with the user's profiles nested
 * as a list.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys _id, email, createdAt and updatedAt map to renamed properties, and only the two social
 * names accept a JSON null.
 */
@Serializable
data class SBTUserResponse(
    @SerialName("_id") val id: String,
    val userId: String,
    val firstName: String,
    val lastName: String,
    @SerialName("email") val emailId: String,
    val defaultProfileId: String,
    val firstSocialName: String?,
    val lastSocialName: String?,
    @SerialName("createdAt") val createdAtDateTimeString: String,
    @SerialName("updatedAt") val updatedAtDateTimeString: String,
    val profiles: List<SBTProfileResponse>
)
