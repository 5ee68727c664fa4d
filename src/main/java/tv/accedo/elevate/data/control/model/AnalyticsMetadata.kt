/*
 * Holds analytics settings decoded from JSON by kotlinx.serialization.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON fall back to these defaults.
 */
@Serializable
data class AnalyticsMetadata(
    @SerialName("accountCode")
    val npawAccountCode: String = "",
    val npawAppName: NPAWAppName = NPAWAppName(),
)
