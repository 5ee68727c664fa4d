/*
 * A cold flow that fetches favorites for query on each collection and emits that one result.
 */
package app.flow

import kotlinx.coroutines.flow.flow

class StringFetchFlow(
    private val source: ActionHandler,
    private val query: String
) {
    operator fun invoke() = flow {
        val value = source.repository.fetchFavorites(query)
        emit(value)
    }
}
