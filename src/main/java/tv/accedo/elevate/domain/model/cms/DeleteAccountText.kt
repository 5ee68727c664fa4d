/*
 * Serializable wrapper for delete-account text, with a shared empty instance.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountText(
    val mdText: String,
) {
    companion object {
        val EMPTY = DeleteAccountText("")
    }
}
