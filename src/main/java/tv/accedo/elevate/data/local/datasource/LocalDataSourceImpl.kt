/*
 * Stores purchase records, per-asset favourite and playback state, and recent searches, converting
 * between domain models and the stored entity types. Purchase and subscription writes replace the
 * whole stored set by deleting everything and then inserting the mapped list. Reads expose the DAO
 * flows mapped back to domain models, so collectors get a fresh list whenever the DAO flow emits.
 * Asset updates for movies first read the stored row so that changing one field keeps the others.
 * Shows, channels and episodes are rebuilt from the mapper on every write.
 */
package tv.accedo.elevate.data.local.datasource

import app.data.repository.LocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import tv.accedo.elevate.data.local.dao.AssetDao
import tv.accedo.elevate.data.local.dao.OneTimeProductPurchaseStatusDao
import tv.accedo.elevate.data.local.dao.RecentSearchDao
import tv.accedo.elevate.data.local.dao.SubscriptionStatusDao
import tv.accedo.elevate.data.local.mapper.LocalAssetMapper
import tv.accedo.elevate.data.local.mapper.RecentSearchEntityMapper
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.RecentSearchItem
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.purchase.OneTimeProductPurchaseStatus
import tv.accedo.elevate.domain.model.purchase.SubscriptionStatus

class LocalDataSourceImpl(
    private val oneTimeProductPurchaseStatusDao: OneTimeProductPurchaseStatusDao,
    private val subscriptionStatusDao: SubscriptionStatusDao,
    private val assetDao: AssetDao,
    private val localAssetMapper: LocalAssetMapper,
    private val recentSearchDao: RecentSearchDao,
    private val recentSearchEntityMapper: RecentSearchEntityMapper,
) : LocalDataSource {

    /**
     * Replace-all write: rows missing from the new list are gone afterwards, and an empty list
     * leaves the table empty.
     */
    override suspend fun updateOneTimeProductPurchases(oneTimeProductPurchases: List<OneTimeProductPurchaseStatus>) {

        oneTimeProductPurchaseStatusDao.deleteAll()

        oneTimeProductPurchaseStatusDao.insertAll(oneTimeProductPurchases.map {
            // The fully qualified name picks the stored entity type, because the domain class with
            // the same simple name is imported.
            tv.accedo.elevate.data.local.model.OneTimeProductPurchaseStatus(
                userId = it.userId,
                isLocalPurchase = it.isLocalPurchase,
                isAlreadyOwned = it.isAlreadyOwned,
                product = it.product,
                purchaseToken = it.purchaseToken,
                isEntitlementActive = it.isEntitlementActive,
                isAcknowledged = it.isAcknowledged,
                isConsumed = it.isConsumed,
                quantity = it.quantity
            )
        })
    }

    /**
     * Clearing goes through the replace-all path: deleteAll runs, then insertAll gets an empty
     * list.
     */
    suspend fun deleteLocalUserOneTimeProductPurchases() {
        updateOneTimeProductPurchases(listOf())
    }

    /**
     * Same replace-all rule as updateOneTimeProductPurchases, applied to subscription rows.
     */
    override suspend fun updateSubscriptions(subscriptions: List<SubscriptionStatus>) {

        subscriptionStatusDao.deleteAll()

        subscriptionStatusDao.insertAll(subscriptions.map { subscriptionStatus ->
            tv.accedo.elevate.data.local.model.SubscriptionStatus(
                userId = subscriptionStatus.userId,
                subscriptionStatusJson = subscriptionStatus.subscriptionStatusJson,
                subAlreadyOwned = subscriptionStatus.subAlreadyOwned,
                isLocalPurchase = subscriptionStatus.isLocalPurchase,
                product = subscriptionStatus.product,
                purchaseToken = subscriptionStatus.purchaseToken,
                isEntitlementActive = subscriptionStatus.isEntitlementActive,
                willRenew = subscriptionStatus.willRenew,
                activeUntilMillisec = subscriptionStatus.activeUntilMillisec,
                isGracePeriod = subscriptionStatus.isGracePeriod,
                isAccountHold = subscriptionStatus.isAccountHold,
                isPaused = subscriptionStatus.isPaused,
                isAcknowledged = subscriptionStatus.isAcknowledged,
                autoResumeTimeMillis = subscriptionStatus.autoResumeTimeMillis,
            )
        })
    }

    /**
     * Empties the subscription table by replacing it with an empty list.
     */
    suspend fun deleteLocalUserSubscriptionsData() {
        updateSubscriptions(listOf())
    }

    /**
     * mapLatest cancels an unfinished mapping when the DAO emits again, so only the newest list is
     * delivered.
     */
    override fun getOneTimeProducts(): Flow<List<OneTimeProductPurchaseStatus>> =
        oneTimeProductPurchaseStatusDao.getAll().mapLatest { result ->
            result.map {
                OneTimeProductPurchaseStatus(
                    userId = it.userId,
                    isLocalPurchase = it.isLocalPurchase,
                    isAlreadyOwned = it.isAlreadyOwned,
                    product = it.product,
                    purchaseToken = it.purchaseToken,
                    isEntitlementActive = it.isEntitlementActive,
                    isAcknowledged = it.isAcknowledged,
                    isConsumed = it.isConsumed,
                    quantity = it.quantity
                )
            }
        }

    /**
     * Field-by-field copy back to the domain type, mirroring updateSubscriptions; a field added on
     * one side must be added on both.
     */
    override fun getSubscriptions(): Flow<List<SubscriptionStatus>> =
        subscriptionStatusDao.getAll().mapLatest { result ->
            result.map { entity ->
                SubscriptionStatus(
                    userId = entity.userId,
                    subscriptionStatusJson = entity.subscriptionStatusJson,
                    subAlreadyOwned = entity.subAlreadyOwned,
                    isLocalPurchase = entity.isLocalPurchase,
                    product = entity.product,
                    purchaseToken = entity.purchaseToken,
                    isEntitlementActive = entity.isEntitlementActive,
                    willRenew = entity.willRenew,
                    activeUntilMillisec = entity.activeUntilMillisec,
                    isGracePeriod = entity.isGracePeriod,
                    isAccountHold = entity.isAccountHold,
                    isPaused = entity.isPaused,
                    isAcknowledged = entity.isAcknowledged,
                    autoResumeTimeMillis = entity.autoResumeTimeMillis
                )
            }
        }

    /**
     * Only asset rows are removed here, on the IO dispatcher; purchase, subscription and
     * recent-search data stay.
     */
    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            assetDao.deleteAll()
        }
    }

    /**
     * Only movies, shows and channels can be marked; any other asset type, including an episode,
     * is silently ignored.
     */
    suspend fun updateFavorite(asset: Asset, isFavorite: Boolean) {
        when (asset) {
            is Movie -> {
                // Reusing the stored movie keeps its progress: a row with watchedPosition 120000
                // stays at 120000 and only isFavorite changes. A movie not yet stored is built by
                // the mapper instead.
                val localAsset =
                    assetDao.getMovie(asset.id)?.copy(isFavorite = isFavorite) ?: localAssetMapper.mapToLocalAsset(asset).copy(isFavorite = isFavorite)
                assetDao.insertOrUpdate(localAsset)
            }
            is Show -> localAssetMapper.mapToLocalAsset(asset).copy(isFavorite = isFavorite).also { assetDao.insertOrUpdate(it) }
            is Channel -> localAssetMapper.mapToLocalAsset(asset).copy(isFavorite = isFavorite).also { assetDao.insertOrUpdate(it) }
            else -> Unit
        }
    }

    /**
     * Movies keep their stored favourite flag by copying the existing row. Episodes are rebuilt
     * from the mapper, and other types are ignored.
     */
    suspend fun updateWatchedProgress(
        asset: Asset,
        position: Long,
        duration: Long,
    ) {
        when (asset) {
            is Movie -> {
                // Position and duration are stored exactly as given, with no check that position
                // is within duration.
                val localAsset =
                    assetDao.getMovie(asset.id)?.copy(watchedPosition = position, totalDuration = duration)
                        ?: localAssetMapper.mapToLocalAsset(asset).copy(watchedPosition = position, totalDuration = duration)
                assetDao.insertOrUpdate(localAsset)
            }
            is Episode -> localAssetMapper.mapToLocalAsset(asset).copy(watchedPosition = position, totalDuration = duration).also {
                assetDao.insertOrUpdate(it)
            }
            else -> Unit
        }
    }

    /**
     * Rows are matched on the exact type strings "movie" and "episode". Rows of any other type are
     * dropped by mapNotNull, so the list can be shorter than the DAO result.
     */
    fun observeWatchedAssets(): Flow<List<Asset>> {
        return assetDao.observeLatestWatchedItems().map { assets ->
            assets.mapNotNull { localAsset ->
                when (localAsset.type) {
                    "movie" -> localAssetMapper.mapToDomainMovie(localAsset)
                    "episode" -> localAssetMapper.mapToDomainEpisode(localAsset)
                    else -> null
                }
            }
        }
    }

    /**
     * Episode rows for the given show are turned into domain episodes in one mapper call.
     */
    override fun observeWatchedEpisodes(showId: String): Flow<List<Episode>> {
        return assetDao.observeWatchedEpisodesByShow(showId).map { assets ->
            localAssetMapper.mapToDomainEpisodes(assets)
        }
    }

    /**
     * Emits null while no row exists for the id, and a movie once one is stored.
     */
    fun observeWatchedMovie(movieId: String): Flow<Movie?> {
        return assetDao.observeWatchedMovie(movieId).map { assets ->
            assets?.let { localAssetMapper.mapToDomainMovie(it) }
        }
    }

    /**
     * Episodes are not listed as favourites: only "movie", "show" and "channel" rows are mapped,
     * and every other type is dropped.
     */
    fun observeFavoriteAssets(): Flow<List<Asset>> {
        return assetDao.observeFavorites().map { assets ->
            assets.mapNotNull { localAsset ->
                when (localAsset.type) {
                    // Favorites are listed without the stored playback position
                    "movie" -> localAssetMapper.mapToDomainMovie(localAsset).copy(watchedPosition = 0L)
                    "show" -> localAssetMapper.mapToDomainShow(localAsset)
                    "channel" -> localAssetMapper.mapToDomainChannel(localAsset)
                    else -> null
                }
            }
        }
    }

    /**
     * A null from the DAO, such as when no row has that id, is reported as not favourite.
     */
    fun observeFavoriteContent(id: String): Flow<Boolean> {
        return assetDao.observeFavorite(id).map { it ?: false }
    }

    /**
     * The DAO's clearEpisodes does the work for the given show id; no mapping happens here.
     */
    suspend fun clearShowBookmarks(showId: String) {
        assetDao.clearEpisodes(showId)
    }

    /**
     * One-shot read of the stored movie row; returns null when none exists.
     */
    suspend fun getWatchedMovie(movieId: String): Movie? {
        val assets = assetDao.getMovie(movieId)
        return assets?.let { localAssetMapper.mapToDomainMovie(it) }
    }

    /**
     * One-shot counterpart for episodes, returning null when no row has the id.
     */
    suspend fun getWatchedEpisode(episodeId: String): Episode? {
        val assets = assetDao.getEpisode(episodeId)
        return assets?.let { localAssetMapper.mapToDomainEpisode(it) }
    }

    override suspend fun clearRecentSearches() {
        recentSearchDao.deleteAllRecentSearches()
    }

    override suspend fun clearRecentSearchesForProfile(profileId: String) {
        recentSearchDao.deleteAllRecentSearchesForProfile(profileId)
    }

    /**
     * The insert comes before deleteOlderItems, so the new query is in place when the DAO trims
     * older entries.
     */
    override suspend fun addSearchQueryToRecentSearches(searchItem: RecentSearchItem) {
        val recentSearchEntity = recentSearchEntityMapper.mapSearchItemToEntity(searchItem)
        recentSearchDao.addSearchQueryToRecentSearches(recentSearchEntity)
        recentSearchDao.deleteOlderItems()
    }

    /**
     * The entity mapped from the domain item is what the DAO uses to find the row to delete.
     */
    override suspend fun removeSearchItemFromRecentSearches(searchItem: RecentSearchItem) {
        recentSearchDao.deleteSearchQueryFromRecentSearches(recentSearchEntityMapper.mapSearchItemToEntity(searchItem))
    }

    /**
     * Covers searches from every profile; observeRecentSearchesForProfile limits them to one
     * profile.
     */
    fun observeRecentSearches(): Flow<List<RecentSearchItem>> {
        return recentSearchDao.observeMostRecentSearches().map { searches ->
            searches.map { recentSearchEntityMapper.getSearchItemFromEntity(it) }
        }
    }

    /**
     * Same mapping as observeRecentSearches, applied only to the rows the DAO returns for the
     * given profile id.
     */
    override fun observeRecentSearchesForProfile(profileId: String): Flow<List<RecentSearchItem>> {
        return recentSearchDao.observeMostRecentSearchesForProfile(profileId).map { searches ->
            searches.map { recentSearchEntityMapper.getSearchItemFromEntity(it) }
        }
    }
}
