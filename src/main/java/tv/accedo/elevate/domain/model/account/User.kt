/*
 * Holds an account user's identity, names, creation and update timestamps as strings, profiles,
 * session token and expiration, with every field defaulted so an empty User can be built.
 */
package tv.accedo.elevate.domain.model.account

/**
 * Unlike SubtitleConfig, it carries no serialization annotation or interface.
 */
data class User(
    val id: String = "",
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val emailId: String = "",
    val defaultProfileId: String = "",
    val firstSocialName: String = "",
    val lastSocialName: String = "",
    val createdAtDateTimeString: String = "",
    val updatedAtDateTimeString: String = "",
    val profiles: List<Profile> = listOf(),
    val token: String = "",
    val expiration: Long = 0,
    val parentProfile: Profile? = null,
)
