/*
 * Declares the suspending calls the app makes to the profile service for the signed-in account,
 * its profiles, My List and continue watching. Every call returns the service's raw SBT models,
 * which ItemMapper turns into domain types. Apart from the account calls (login, logout,
 * getCurrentUser, revokeSession) and createProfile, each call is scoped by a profileId. Profile
 * ids therefore have to be known, for example from the profiles in getCurrentUser's response,
 * before content can be read or changed.
 */
package app.brightcove.api

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContentListResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingItemResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTContinueWatchingListResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTCreateProfileRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContent
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTMyListContentRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTProfileResponse
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpdateProfileRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUpsertContinueWatchingRequest
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTUserResponse

/** The account, profile, My List and continue-watching calls of the profile service. */
interface AccountRepository {
    /**
     * Exchanges an access and refresh token pair for the signed-in user, whose response already
     * lists the profiles.
     */
    suspend fun login(accessToken: String, refreshToken: String): SBTUserResponse
    suspend fun logout()
    suspend fun getCurrentUser(): SBTUserResponse
    suspend fun getProfile(profileId: String): SBTProfileResponse
    suspend fun createProfile(profile: SBTCreateProfileRequest): SBTProfileResponse
    /**
     * Returns only a success flag, not the updated profile; the request body is what
     * ItemMapper.toUpdateRequest builds.
     */
    suspend fun updateProfile(profileId: String, profile: SBTUpdateProfileRequest): Boolean
    suspend fun deleteProfile(profileId: String): SBTProfileResponse
    suspend fun getContentList(profileId: String, myListId: String): SBTContentListResponse
    suspend fun getContentListPage(profileId: String, contentId: String, page: Int): SBTContentListResponse
    suspend fun getContentListSorted(profileId: String, contentId: String, page: Int): SBTContentListResponse
    /**
     * The three continue-watching reads take the same arguments and each return one page of
     * SBTContinueWatchingListResponse.
     */
    suspend fun getContinueWatchingList(profileId: String, continueWatchingId: String, page: Int): SBTContinueWatchingListResponse
    suspend fun getContinueWatchingSorted(profileId: String, continueWatchingId: String, page: Int): SBTContinueWatchingListResponse
    suspend fun getContinueWatchingFiltered(profileId: String, continueWatchingId: String, page: Int): SBTContinueWatchingListResponse
    suspend fun upsertContinueWatching(profileId: String, item: SBTUpsertContinueWatchingRequest): SBTContinueWatchingItemResponse
    suspend fun addToMyList(profileId: String, item: SBTMyListContentRequest): SBTMyListContent
    /**
     * Removal is keyed by a My List id, not by the content id that addToMyList sends.
     */
    suspend fun removeFromMyList(profileId: String, myListId: String): SBTMyListContent
    /**
     * Takes no arguments, so it acts on whatever session the implementation currently holds.
     */
    suspend fun revokeSession()
}
