/*
 * Serializable list of FCM topic names, empty when the field is absent.
 */
package tv.accedo.elevate.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsMetadata(
    val fcmTopics: List<String> = emptyList()
)
