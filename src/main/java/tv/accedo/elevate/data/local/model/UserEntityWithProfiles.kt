/*
 * Bundles one user entity together with a list of profile entities.
 */
package tv.accedo.elevate.data.local.model

data class UserEntityWithProfiles(
    val userEntity: UserEntity,
    val profiles: List<ProfileEntity>
)
