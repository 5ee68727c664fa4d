/*
 * Serializable request body for creating a profile; every field is required because none has a
 * default value.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class SBTCreateProfileRequest(
    val imageId: String,
    val name: String,
    val parentalLock: Boolean,
    val profileType: String,
)
