/*
 * Declares the suspend calls the view models make for streams, profiles, the account, device
 * registration, codes, passwords and the session. Every member except prefetchAsset returns a
 * Result, so callers handle a failure through that Result.
 */
package repository

import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

/** The account, profile, My List and continue-watching calls the view models make, as Results. */
interface AccountRepository {
    suspend fun requestStream(s: String, asset: MediaAsset): Result<Any?>
    suspend fun switchProfile(profile: Profile): Result<Profile>
    suspend fun refreshSession(): Result<Unit>
    suspend fun updateAccount(s: String, s1: String): Result<Any?>
    suspend fun removeAccount(s: String): Result<Boolean>
    suspend fun findAccount(s: String): Result<Profile>
    suspend fun fetchAccountState(): Result<User>
    suspend fun saveToken(s: String, s1: String, i: Int): Result<Any?>
    suspend fun registerDevice(s: String, s1: String, i: Int): Result<Any?>
    suspend fun unregisterDevice(s: String, s1: String, i: Int): Result<Any?>
    suspend fun changePassword(s: String, s1: String): Result<Any?>
    suspend fun verifyCode(s: String, s1: String, i: Int): Result<Any?>
    suspend fun sendCode(s: String, s1: String, i: Int): Result<Any?>
    suspend fun submitRequest(s: String, s1: String): Result<Any?>
    suspend fun clearSession(): Result<Unit>
    suspend fun updateProfile(profile: Profile): Result<Profile>
    /**
     * The only member without a Result. Its caller gets nothing back beyond the call returning.
     */
    suspend fun prefetchAsset(s: String, asset: MediaAsset)
}
