/*
 * Emits the single result of fetchTitle for the given id from the service's content repository.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class FetchByIdFlow(
    private val service: ChannelRepository,
    private val id: String
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(service.contentRepository.fetchTitle(id = id))
    }
}
