/*
 * Converts the profile service's user and profile responses into domain User and Profile models,
 * and a domain Profile back into the update request body. mapUser hands each profile entry to
 * mapProfile, and toProfile is only a shortcut for the same call, so every response-to-domain
 * profile conversion goes through one function. The profile type travels as a string: ProfileType
 * parses it on the way in and its stringVal is written on the way out.
 */
package app.brightcove

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTProfileResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTSubtitleConfig
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpdateProfileRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUserResponse
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.account.SubtitleConfig
import tv.accedo.elevate.domain.model.account.User

/** Maps the profile service's user and profile models to the domain ones and back. */
class ItemMapper {

    /**
     * Profiles keep the response's order; missing social names become empty strings rather than
     * null.
     */
    fun mapUser(response: SBTUserResponse): User = User(
        id = response.id,
        userId = response.userId,
        firstName = response.firstName,
        lastName = response.lastName,
        emailId = response.emailId,
        defaultProfileId = response.defaultProfileId,
        firstSocialName = response.firstSocialName.orEmpty(),
        lastSocialName = response.lastSocialName.orEmpty(),
        createdAtDateTimeString = response.createdAtDateTimeString,
        updatedAtDateTimeString = response.updatedAtDateTimeString,
        profiles = response.profiles.map(::mapProfile),
    )

    /**
     * A missing pin also becomes an empty string.
     */
    fun mapProfile(response: SBTProfileResponse): Profile = Profile(
        id = response.id,
        name = response.name,
        imageId = response.imageId,
        profileType = ProfileType.getProfileTypeFromString(response.profileType),
        maxParentalRating = response.maxParentalRating,
        parentalLock = response.parentalLock,
        pin = response.pin.orEmpty(),
        subtitleConfig = response.subtitleConfig.let {
            // The SubtitleConfig arguments are positional, so this order must match its
            // constructor's parameters.
            SubtitleConfig(it.active, it.language, it.textColor, it.backgroundColor, it.size)
        },
        audioLanguage = response.audioLanguage,
        createdAtDateTimeString = response.createdAtDateTimeString,
        updatedAtDateTimeString = response.updatedAtDateTimeString,
    )

    /**
     * Declared as a member extension, so it can only be called inside an ItemMapper scope, such as
     * with(mapper).
     */
    fun SBTProfileResponse.toProfile(): Profile = mapProfile(this)

    /**
     * Only name, imageId, profileType, subtitle settings and audioLanguage are sent; the id,
     * parental rating, parental lock and pin are never part of an update.
     */
    fun toUpdateRequest(profile: Profile): SBTUpdateProfileRequest = SBTUpdateProfileRequest(
        name = profile.name,
        imageId = profile.imageId,
        profileType = profile.profileType.stringVal,
        subtitle = profile.subtitleConfig.let {
            // As with mapProfile, the five subtitle values are passed by position and must follow
            // SBTSubtitleConfig's parameter order.
            SBTSubtitleConfig(it.active, it.language, it.textColor, it.backgroundColor, it.size)
        },
        audioLanguage = profile.audioLanguage,
    )
}
