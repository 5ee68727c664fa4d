package app.content.flow

import app.flow.ListRepository
import app.model.PagedItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import repository.AccountRepository
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.MyListInfo
import tv.accedo.elevate.domain.model.account.Profile

/** The session repository as the My List flows call it, with the types its calls return. */
internal val ListRepository.accountRepository get() = MyListCalls(repository)

@Suppress("UNCHECKED_CAST")
internal class MyListCalls(private val repository: AccountRepository) {
    // Before the session's profile is known (a page opens with the empty initial profile) no profile-scoped call is made, as ContainerContentFlow has it.
    suspend fun changePassword(profileId: String, assetId: String) = (if (profileId.isEmpty()) Result.failure(IllegalStateException("No active profile"))
        else repository.changePassword(profileId, assetId)) as Result<PagedItems<MediaAsset>>

    suspend fun verifyCode(profileId: String, showId: String, page: Int) =
        repository.verifyCode(profileId, showId, page) as Result<PagedItems<MediaAsset>>

    suspend fun updateAccount(profileId: String, contentItemId: String) =
        repository.updateAccount(profileId, contentItemId) as Result<MediaAsset>

    suspend fun requestStream(profileId: String, asset: MediaAsset) =
        repository.requestStream(profileId, asset) as Result<MediaAsset>
}

/** Adds the asset to the profile's My List; emits the added entry once. */
fun ListRepository.addToMyList(asset: MediaAsset, profile: Profile): Flow<Result<MediaAsset>> =
    flow(ProfileAssetFlow(this, profile, asset))

/** Removes the entry from the profile's My List; emits the result once. */
fun ListRepository.removeFromMyList(profile: Profile, info: MyListInfo): Flow<Result<MediaAsset>> =
    flow(MyListItemFlow(this, profile, info))

fun ListRepository.add(asset: MediaAsset, profile: Profile) = addToMyList(asset, profile)

fun ListRepository.remove(profile: Profile, info: MyListInfo) = removeFromMyList(profile, info)

/** The asset's entry on the profile's My List, or a failure when the list does not hold it. */
suspend fun ListRepository.observe(profile: Profile, assetId: String): Result<MediaAsset> =
    flow(MyListAssetFlow(this, profile, assetId)).first()
