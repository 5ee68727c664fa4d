/*
 * Looks up one asset by id in a page fetched through accountRepository.changePassword for the
 * profile and asset id, then emits a single Result to the collector holding either the matching
 * item or a failure.
 */
package app.content.flow

import kotlinx.coroutines.flow.FlowCollector
import app.flow.ListRepository
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.account.Profile

class MyListAssetFlow(
    private val repositories: ListRepository,
    private val profile: Profile,
    private val assetId: String
) : suspend (FlowCollector<Result<MediaAsset>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<MediaAsset>>) {
        repositories.accountRepository.changePassword(profile.id, assetId)
            .onSuccess { page ->
                val asset = page.items.firstOrNull { it.id == assetId }
                // firstOrNull takes the first item whose id equals assetId, so an empty page or no
                // match gives null and takes the failure branch.
                if (asset != null) {
                    collector.emit(Result.success(asset))
                } else {
                    collector.emit(Result.failure(Exception("No Asset with this ID found on My List")))
                }
            }
            .onFailure {
                // The upstream error is passed on unchanged, not wrapped.
                collector.emit(Result.failure(it))
            }
    }
}
