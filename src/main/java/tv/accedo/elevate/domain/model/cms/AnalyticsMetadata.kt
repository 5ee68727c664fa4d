/*
 * Serializable analytics settings where every property defaults to an empty string, so decoding
 * accepts absent keys.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsMetadata(
    val npawAccountCode: String = "",
    val npawAppName: String = "",
    val npawChromecastAppName: String = "",
    val releaseVersion: String = "",
    val deviceUUID: String = "",
)
