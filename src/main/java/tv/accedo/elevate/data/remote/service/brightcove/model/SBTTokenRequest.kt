/*
 * Holds one token string as a serializable class, encoded with a single token field.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

@Serializable
data class SBTTokenRequest(val token: String)
