/*
 * Implements AccountRepository by handing each call to one content repository, remoteSource, and
 * returning its Result unchanged, so each override is a fixed pairing of an account method with a
 * content fetch or update. accountFlow re-emits the profile state and runs anonymousLoginIfNeeded
 * on every value as it passes. submitRequest is the only call that first ensures an anonymous
 * account. prefetchAsset casts the delegate back to its constructor type to run an upsert on that
 * repository's dispatcher.
 */
package app.account

import app.settings.SettingsStore
import content.AccountRepository as ContinueWatchingRepository
import app.content.UpsertContinueWatchingAction
import datasource.AnonymousAccountDataSource
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.data.repository.ContentRepository
import repository.AccountRepository
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

class SessionRepository(
    remoteSource: ContinueWatchingRepository,
    internal val anonymousAccountDataSource: AnonymousAccountDataSource,
    internal val connectivityManager: SettingsStore,
) : AccountRepository {
    /**
     * The constructor argument is stored under a ContentRepository type, and every override below
     * reads this property.
     */
    private val remoteSource: ContentRepository = remoteSource

    /**
     * The flow is cold: anonymousLoginIfNeeded runs only while a collector is active, once per
     * emitted profile state, and each value reaches the collector unchanged.
     */
    val accountFlow: Flow<Any?> = remoteSource.profileState
        .onEach { anonymousLoginIfNeeded(it, this) }

    override suspend fun requestStream(s: String, asset: MediaAsset): Result<Any?> {
        return remoteSource.addTitleToMyList(s, asset)
    }

    override suspend fun switchProfile(profile: Profile): Result<Profile> {
        return remoteSource.updateProfileData(profile)
    }

    override suspend fun refreshSession(): Result<Unit> {
        return remoteSource.fetchUserProfiles()
    }

    override suspend fun updateAccount(s: String, s1: String): Result<Any?> {
        return remoteSource.fetchMyListEpisodes(s, s1)
    }

    override suspend fun removeAccount(s: String): Result<Boolean> {
        return remoteSource.removeFromList(s)
    }

    override suspend fun findAccount(s: String): Result<Profile> {
        return remoteSource.fetchMyListSeries(s)
    }

    override suspend fun fetchAccountState(): Result<User> {
        return remoteSource.fetchContinueWatchingList()
    }

    override suspend fun saveToken(s: String, s1: String, i: Int): Result<Any?> {
        return remoteSource.fetchTitlePage(s, s1, i)
    }

    override suspend fun registerDevice(s: String, s1: String, i: Int): Result<Any?> {
        return remoteSource.fetchEpisodePage(s, s1, i)
    }

    override suspend fun unregisterDevice(s: String, s1: String, i: Int): Result<Any?> {
        return remoteSource.fetchFeaturedPage(s, s1, i)
    }

    override suspend fun changePassword(s: String, s1: String): Result<Any?> {
        return remoteSource.fetchRelatedTitles(s, s1)
    }

    override suspend fun verifyCode(s: String, s1: String, i: Int): Result<Any?> {
        return remoteSource.fetchRecommendations(s, s1, i)
    }

    override suspend fun sendCode(s: String, s1: String, i: Int): Result<Any?> {
        return remoteSource.fetchWatchlistPage(s, s1, i)
    }

    override suspend fun submitRequest(s: String, s1: String): Result<Any?> {
        // The fetch starts only after this call returns, so a failure thrown here skips the fetch.
        anonymousAccountDataSource.ensureAnonymousAccount()
        return remoteSource.fetchGenreItems(s, s1)
    }

    override suspend fun clearSession(): Result<Unit> {
        return remoteSource.fetchHomeContent()
    }

    override suspend fun updateProfile(profile: Profile): Result<Profile> {
        return remoteSource.updateProfileSettings(profile)
    }

    override suspend fun prefetchAsset(s: String, asset: MediaAsset) {
        // The cast exposes dispatcher; it throws ClassCastException if remoteSource is not a
        // ContinueWatchingRepository.
        val repository =
            remoteSource as ContinueWatchingRepository
        val completion = null
        val dispatcher = repository.dispatcher
        // The action is built with the key s, the repository it writes to and the asset.
        val upsertAction = UpsertContinueWatchingAction(
            s,
            repository,
            asset,
        )
        // Suspends until the action finishes on the repository's dispatcher; its result is
        // dropped, since this method returns Unit.
        withContext(dispatcher, upsertAction)
    }
}
