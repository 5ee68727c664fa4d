/*
 * Holds deeplink settings decoded by kotlinx.serialization: a single base URL.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

/**
 * If the input has no baseUrl field, it decodes to the empty default.
 */
@Serializable
data class DeeplinkMetadata(
    val baseUrl: String = ""
)
