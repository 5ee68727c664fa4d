/*
 * Emits, as its only value, the Result that accountRepository.updateAccount returns for the
 * profile id and the info's contentItemId, with no mapping or error handling of its own.
 */
package app.content.flow

import kotlinx.coroutines.flow.FlowCollector
import app.flow.ListRepository
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.MyListInfo
import tv.accedo.elevate.domain.model.account.Profile

class MyListItemFlow(
    private val repositories: ListRepository,
    private val profile: Profile,
    private val info: MyListInfo
) : suspend (FlowCollector<Result<MediaAsset>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<MediaAsset>>) {
        collector.emit(repositories.accountRepository.updateAccount(profile.id, info.contentItemId))
    }
}
