/*
 * Holds one account profile's settings as an immutable value, encodable by kotlinx.serialization
 * and by Java serialization.
 */
package tv.accedo.elevate.domain.model.account

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so Profile() yields an unlocked adult profile with empty strings.
 */
@Serializable
data class Profile (

    val id: String = "",

    val name: String = "",

    val imageId: String = "",

    val profileType: ProfileType = ProfileType.Adult,

    val maxParentalRating: String = "",

    val parentalLock: Boolean = false,

    val pin: String = "",

    val subtitleConfig: SubtitleConfig = SubtitleConfig(),

    val audioLanguage: String = "",

    val createdAtDateTimeString: String = "",

    val updatedAtDateTimeString: String = "",

    val parentUserId: String = "",

    ) : java.io.Serializable
