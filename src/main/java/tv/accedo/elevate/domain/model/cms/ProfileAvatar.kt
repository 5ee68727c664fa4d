package tv.accedo.elevate.domain.model.cms

/** A profile shown with its avatar (built through AvatarImageItem.ProfileAvatar). */
data class ProfileAvatar internal constructor(val id: String, val title: String, val avatar: AvatarImageItem?, private val marker: Unit)
