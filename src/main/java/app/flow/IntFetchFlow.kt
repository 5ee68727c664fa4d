/*
 * A cold flow that calls fetchTrailers with query and limit on each collection and emits its
 * result.
 */
package app.flow

import kotlinx.coroutines.flow.flow

class IntFetchFlow(
    private val source: ActionHandler,
    private val query: String,
    private val limit: Int
) {
    operator fun invoke() = flow {
        val value = source.repository.fetchTrailers(query, limit)
        emit(value)
    }
}
