/*
 * Holds one stored profile as immutable values: owner, parental settings, subtitle and audio
 * preferences, and creation and update times kept as strings rather than parsed dates.
 */
package tv.accedo.elevate.data.local.model

import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.account.SubtitleConfig

data class ProfileEntity(
    val id: String,
    val parentUserId: String,
    val name: String,
    val imageId: String,
    val profileType: ProfileType,
    val maxParentalRating: String,
    val parentalLock: Boolean,
    val pin: String,
    val subtitleConfig: SubtitleConfig,
    val audioLanguage: String,
    val createdAtDateTimeString: String,
    val updatedAtDateTimeString: String
)
