/*
 * Fetches pages from accountRepository.verifyCode for a profile and show, gathers their items into
 * one list, and emits that list once when paging stops. Paging stops on the last page, an empty
 * page, a failure, or once 50 or more items are gathered.
 */
package app.content.flow

import kotlinx.coroutines.flow.FlowCollector
import app.flow.ListRepository
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Show
import tv.accedo.elevate.domain.model.account.Profile

class MyListPagedFlow(
    private val profile: Profile,
    private val repositories: ListRepository,
    private val show: Show
) : suspend (FlowCollector<List<MediaAsset>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<MediaAsset>>) {
        // A profile with an empty id never reaches the repository and gets an empty list.
        if (profile.id.isEmpty()) {
            collector.emit(emptyList())
            return
        }
        var page = 1
        val assets = ArrayList<MediaAsset>()
        val pageSize = 50
        var loading = true
        while (loading) {
            repositories.accountRepository.verifyCode(
                profile.id,
                show.id,
                page
            ).onSuccess { result ->
                assets.addAll(result.items)
                if (result.hasNextPage && result.items.isNotEmpty()) {
                    page++
                    loading = true
                } else {
                    collector.emit(assets)
                    loading = false
                }
            }.onFailure {
                // Items gathered before the failure are still emitted.
                collector.emit(assets)
                loading = false
            }
            // Stop paging once enough assets have been collected
            if (loading && assets.size >= pageSize) {
                // With 30 items per page, page 2 lifts the total to 60, so 60 items are emitted,
                // more than the 50 limit.
                collector.emit(assets)
                loading = false
            }
        }
    }
}
