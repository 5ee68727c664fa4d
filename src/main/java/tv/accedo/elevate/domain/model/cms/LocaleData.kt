/*
 * Serializable locale code and display name, with EMPTY as one shared all-default instance.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class LocaleData(
    val code: String = "",
    val displayName: String = ""
) {
    companion object {
        val EMPTY = LocaleData()
    }
}
