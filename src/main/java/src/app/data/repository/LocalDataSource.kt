/*
 * Declares the device-local storage contract: recent searches are added, removed and cleared per
 * item, per profile or all at once and observed per profile, while purchase and subscription lists
 * are written through the update calls and read back as flows.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow

import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.RecentSearchItem
import tv.accedo.elevate.domain.model.purchase.OneTimeProductPurchaseStatus
import tv.accedo.elevate.domain.model.purchase.SubscriptionStatus

/**
 * Local store for recent searches, watched episodes, subscriptions and one-time purchases. Flow
 * methods are observed; every other method suspends.
 */
interface LocalDataSource {
    suspend fun addSearchQueryToRecentSearches(searchItem: RecentSearchItem)

    suspend fun clearRecentSearches()

    /**
     * Clears only the given profile's entries, unlike clearRecentSearches, which takes no profile.
     */
    suspend fun clearRecentSearchesForProfile(profileId: String)

    /**
     * Takes no argument, so it is not scoped to any user or profile.
     */
    suspend fun deleteAll()

    fun getOneTimeProducts(): Flow<List<OneTimeProductPurchaseStatus>>

    fun getSubscriptions(): Flow<List<SubscriptionStatus>>

    fun observeRecentSearchesForProfile(profileId: String): Flow<List<RecentSearchItem>>

    fun observeWatchedEpisodes(showId: String): Flow<List<Episode>>

    suspend fun removeSearchItemFromRecentSearches(searchItem: RecentSearchItem)

    suspend fun updateOneTimeProductPurchases(oneTimeProductPurchases: List<OneTimeProductPurchaseStatus>)

    suspend fun updateSubscriptions(subscriptions: List<SubscriptionStatus>)
}
