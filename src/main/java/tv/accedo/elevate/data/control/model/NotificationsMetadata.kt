package tv.accedo.elevate.data.control.model

import kotlinx.serialization.Serializable

/**
 * Notifications metadata
 */
@Serializable
data class NotificationsMetadata(
    val fcmTopics: String = "",
)
