package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing content for the delete account screen
 */
@Serializable
data class DeleteAccountContent(
    val title: String = "",
    @SerialName("content")
    val items: List<DeleteAccountContentItem> = emptyList(),
)
