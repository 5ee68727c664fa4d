/*
 * Emits the single result of unsupportedOperation on the service's content repository. The call
 * takes no arguments.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class LoadDefaultFlow(
    private val service: ChannelRepository,
    private val id: String
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(service.contentRepository.unsupportedOperation())
    }
}
