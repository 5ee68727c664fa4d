package app.flow

import kotlinx.coroutines.flow.flow

class EmptyCheckedFetchFlow(
    private val text: String,
    private val source: ActionHandler,
    private val query: String
) {
    /**
     * Only text is tested for emptiness; an empty query still goes to the fetch.
     */
    operator fun invoke() = flow {
        // An empty text yields a successful null result without a lookup.
        if (text.isEmpty()) {
            emit(Result.success(null))
            return@flow
        }
        val value = source.repository.fetchWatchHistory(query, text)
        emit(value)
    }
}
