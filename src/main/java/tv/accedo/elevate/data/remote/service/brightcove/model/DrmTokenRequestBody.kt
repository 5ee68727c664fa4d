/*
 * Serializable request body carrying a user id and an asset id, both required.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class DrmTokenRequestBody(val userId: String, val assetId: String)
