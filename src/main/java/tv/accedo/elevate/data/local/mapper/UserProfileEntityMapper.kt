/*
 * Translates between the user and profile Room entities and the domain User and Profile types.
 * Reading takes a user with its joined profiles and builds one User whose profiles each carry that
 * user's userId. Writing is split: mapUserToEntity leaves out profiles. Callers must convert each
 * profile separately with mapProfileToEntity, passing the parent id, to persist them.
 */
package tv.accedo.elevate.data.local.mapper

import tv.accedo.elevate.data.local.model.ProfileEntity
import tv.accedo.elevate.data.local.model.UserEntity
import tv.accedo.elevate.data.local.model.UserEntityWithProfiles
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

class UserProfileEntityMapper {
    fun getUserFromEntity(userEntityWithProfiles: UserEntityWithProfiles): User {
        return with(userEntityWithProfiles) {
            // Each profile's parent is set from userEntity.userId, not from the row's id column.
            return User(
                id = userEntity.id,
                userId = userEntity.userId,
                firstName = userEntity.firstName,
                lastName = userEntity.lastName,
                emailId = userEntity.emailId,
                defaultProfileId = userEntity.defaultProfileId,
                firstSocialName = userEntity.firstSocialName,
                lastSocialName = userEntity.lastSocialName,
                createdAtDateTimeString = userEntity.createdAtDateTimeString,
                updatedAtDateTimeString = userEntity.updatedAtDateTimeString,
                profiles = profiles.map { profileEntity ->
                    getProfileFromEntity(this.userEntity.userId, profileEntity)
                }
            )
        }

    }

    /**
     * The parent id comes from the caller, not from the entity, so the value passed here is the
     * one the domain Profile carries.
     */
    fun getProfileFromEntity(parentUserId: String, entity: ProfileEntity): Profile {
        return Profile(
            id = entity.id,
            name = entity.name,
            imageId = entity.imageId,
            profileType = entity.profileType,
            maxParentalRating = entity.maxParentalRating,
            parentalLock = entity.parentalLock,
            pin = entity.pin,
            subtitleConfig = entity.subtitleConfig,
            audioLanguage = entity.audioLanguage,
            createdAtDateTimeString = entity.createdAtDateTimeString,
            updatedAtDateTimeString = entity.updatedAtDateTimeString,
            parentUserId = parentUserId
        )
    }

    /**
     * user.profiles is not copied, so saving only this entity stores no profiles.
     */
    fun mapUserToEntity(user: User): UserEntity {
        return UserEntity(
            id = user.id,
            userId = user.userId,
            firstName = user.firstName,
            lastName = user.lastName,
            emailId = user.emailId,
            defaultProfileId = user.defaultProfileId,
            firstSocialName = user.firstSocialName,
            lastSocialName = user.lastSocialName,
            createdAtDateTimeString = user.createdAtDateTimeString,
            updatedAtDateTimeString = user.updatedAtDateTimeString
        )
    }

    /**
     * Any parentUserId already on the domain profile is ignored. The argument decides which user
     * row the entity links to.
     */
    fun mapProfileToEntity(parentUserId: String, profile: Profile): ProfileEntity {
        return ProfileEntity(
            id = profile.id,
            parentUserId = parentUserId,
            name = profile.name,
            imageId = profile.imageId,
            profileType = profile.profileType,
            maxParentalRating = profile.maxParentalRating,
            parentalLock = profile.parentalLock,
            pin = profile.pin,
            subtitleConfig = profile.subtitleConfig,
            audioLanguage = profile.audioLanguage,
            createdAtDateTimeString = profile.createdAtDateTimeString,
            updatedAtDateTimeString = profile.updatedAtDateTimeString
        )
    }
}
