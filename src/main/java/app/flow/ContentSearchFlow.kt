/*
 * Emits one result from fetchItem on the handler's repository for the given query and page size,
 * then completes.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class ContentSearchFlow(
    private val repository: ActionHandler,
    private val query: String,
    private val pageSize: Int
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(repository.repository.fetchItem(query = query, pageSize = pageSize))
    }
}
