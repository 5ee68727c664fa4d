package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarImageItem(
    @SerialName("fileName")
    val fileName: String,
    @SerialName("fileId")
    val fileId: String,
    @SerialName("fileUrl")
    val fileUrl: String,
) {
    companion object {
        /** A profile shown with its avatar: the profile's id, its name as title, and the avatar if found. */
        fun ProfileAvatar(id: String, title: String, avatar: AvatarImageItem?) = ProfileAvatar(id, title, avatar, Unit)

        const val DEFAULT_IMAGE_ID = "DEFAULT_IMAGE_ID"
        /**
         * Name and id both hold the marker, so getForId matches it; URL is empty.
         */
        val DEFAULT = AvatarImageItem(DEFAULT_IMAGE_ID, DEFAULT_IMAGE_ID, "")
    }
}
