/*
 * Two serializable app-name strings, where either absent key deserializes to an empty string.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

@Serializable
data class NPAWAppName(
    val android: String = "",
    val chromecastAndroid: String = ""
)
