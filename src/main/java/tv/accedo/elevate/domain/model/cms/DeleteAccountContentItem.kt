package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Data class representing the structure of a single item in the delete account content
 */
@Serializable
data class DeleteAccountContentItem(
    val title: String = "",
    val description: String = "",
    val descriptionColor: Int = 0,
    val descriptionAsBold: Boolean = false,
)
