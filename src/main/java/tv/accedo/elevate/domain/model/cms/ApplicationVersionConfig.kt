/*
 * Serializable version settings with no property defaults, so decoding needs all three keys.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationVersionConfig(
    val minimumVersion: String,
    val osVersion: String,
    val latestVersion: String
) {
    companion object {
        /**
         * Instance with all three version strings empty.
         */
        val EMPTY = ApplicationVersionConfig("", "", "")
    }
}
