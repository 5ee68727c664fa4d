/*
 * Turns a CMS container into at most one emitted result, choosing the backend call by the
 * container's content endpoint type. OVP and MW pass the whole query and the page size to
 * fetchItem or fetchSeason on the first repository. PROFILE passes the profile id, the query minus
 * its first character and the page size to saveToken or unregisterDevice on the second repository,
 * depending on the template's item type. Each repository is cast to a concrete type first, and the
 * cast throws ClassCastException if it holds another type.
 */
package app.flow

import app.account.AnonymousAccountRepository
import app.account.SessionRepository
import app.usecase.ChannelTheme
import app.model.PagedItems
import kotlinx.coroutines.flow.FlowCollector
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Container

class ContainerContentFlow(
    private val container: Container,
    private val repository: ChannelTheme,
    private val pageSize: Int,
    private val profile: Profile,
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        when (container.contentEndpointType) {
            Container.ContentEndpointType.OVP -> {
                collector.emit(
                    (repository.repository as AnonymousAccountRepository).fetchItem(
                        query = container.query,
                        pageSize = pageSize,
                    )
                )
            }
            Container.ContentEndpointType.PROFILE -> {
                // Without a profile id, no profile request is made, and an empty page is emitted
                // so that collectors still receive a value.
                if (profile.id.isEmpty()) {
                    collector.emit(Result.success(PagedItems<Any>()))
                    return
                }
                // Any item type other than ContinueWatching or MyList falls through, so the flow
                // emits nothing and completes empty.
                if (container.template.itemType == Container.ItemType.ContinueWatching) {
                    // The query's first character is skipped
                    val query = container.query.drop(1)
                    // A one-character query such as "x" drops to "" and gets this failure. An
                    // empty query does too, because drop(1) on an empty string is empty.
                    if (query.isEmpty()) {
                        collector.emit(Result.failure(Exception("Container Query should not be empty")))
                        return
                    }
                    collector.emit(
                        (repository.secondRepository as SessionRepository).saveToken(
                            profile.id,
                            query,
                            pageSize
                        )
                    )
                } else if (container.template.itemType == Container.ItemType.MyList) {
                    // The query's first character is skipped
                    val query = container.query.drop(1)
                    if (query.isEmpty()) {
                        collector.emit(Result.failure(Exception("Container Query should not be empty")))
                        return
                    }
                    collector.emit(
                        (repository.secondRepository as SessionRepository).unregisterDevice(
                            profile.id,
                            query,
                            pageSize
                        )
                    )
                }
            }
            Container.ContentEndpointType.MW -> {
                collector.emit(
                    (repository.repository as AnonymousAccountRepository).fetchSeason(
                        query = container.query,
                        pageSize = pageSize,
                    )
                )
            }
        }
    }
}
