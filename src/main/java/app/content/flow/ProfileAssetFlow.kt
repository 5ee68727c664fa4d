/*
 * Emits, as its only value, the Result of accountRepository.requestStream for the profile id and
 * the given asset, passing success or failure on unmapped.
 */
package app.content.flow

import kotlinx.coroutines.flow.FlowCollector
import app.flow.ListRepository
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.account.Profile

class ProfileAssetFlow(
    private val repositories: ListRepository,
    private val profile: Profile,
    private val asset: MediaAsset
) : suspend (FlowCollector<Result<MediaAsset>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<MediaAsset>>) {
        collector.emit(repositories.accountRepository.requestStream(profile.id, asset))
    }
}
