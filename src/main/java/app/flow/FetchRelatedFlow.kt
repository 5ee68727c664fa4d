/*
 * Emits the single result of fetchUserById for the given id from the handler's repository, then
 * completes.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class FetchRelatedFlow(
    private val repository: ActionHandler,
    private val id: String
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(repository.repository.fetchUserById(id = id))
    }
}
