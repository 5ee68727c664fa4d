/*
 * Emits the single result of fetchUser from the handler's repository, with no arguments.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class LoadAllFlow(
    private val repository: ActionHandler
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(repository.repository.fetchUser())
    }
}
