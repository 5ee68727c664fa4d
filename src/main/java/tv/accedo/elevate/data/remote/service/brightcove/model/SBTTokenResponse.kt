/*
 * Carries access and refresh token strings; decoding fails when either field is missing.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class SBTTokenResponse(val accessToken: String, val refreshToken: String)
