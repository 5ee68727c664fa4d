/*
 * Holds a user's ids, names, email, default profile, and creation and update times, all as plain
 * strings.
 */
package tv.accedo.elevate.data.local.model

/**
 * Data class equality compares all ten fields, timestamps included.
 */
data class UserEntity (
        val id : String,
        val userId: String,
        val firstName: String,
        val lastName: String,
        val emailId: String,
        val defaultProfileId: String,
        val firstSocialName: String,
        val lastSocialName: String,
        val createdAtDateTimeString: String,
        val updatedAtDateTimeString: String
)
