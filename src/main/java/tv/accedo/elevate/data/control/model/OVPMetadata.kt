/*
 * Holds settings read through kotlinx.serialization; SerialName maps JSON keys such as url,
 * accountId and policyKey onto differently named properties, and any missing key takes its
 * default.
 */
package tv.accedo.elevate.data.control.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OVPMetadata(
    val ovpPageSize: Int = 25,
    @SerialName("searchInvokeTimeoutMillis")
    val searchInvokeTimeoutInMills: Long = 150L,
    val searchMinimumLetterThreshold: Int = 3,
    @SerialName("url")
    val ovpUrl: String = "",
    @SerialName("accountId")
    val bcAccountId: String = "",
    @SerialName("policyKey")
    val bcPolicyKey: Map<String, String> = emptyMap(),
    val epg: Map<String, String> = emptyMap(),
)
