/*
 * A cold flow that requests one item page by name, limit, offset and query on each collection and
 * emits the result unchanged.
 */
package app.flow

import kotlinx.coroutines.flow.flow

class RangeFetchFlow(
    private val source: ActionHandler,
    private val name: String,
    private val limit: Int,
    private val offset: Int,
    private val query: String
) {
    operator fun invoke() = flow {
        val value = source.repository.fetchItemPage(name, limit, offset, query)
        emit(value)
    }
}
