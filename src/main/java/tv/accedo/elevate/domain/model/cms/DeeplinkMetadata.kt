/*
 * Holds a deep link base URL, which is empty when the key is missing.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkMetadata(val baseUrl: String = "")
