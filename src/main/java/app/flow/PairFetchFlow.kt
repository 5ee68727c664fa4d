/*
 * A cold flow that submits first and second to the repository on each collection and emits the
 * result.
 */
package app.flow

import kotlinx.coroutines.flow.flow

class PairFetchFlow(
    private val source: ListRepository,
    private val first: String,
    private val second: String
) {
    operator fun invoke() = flow {
        val value = source.repository.submitRequest(first, second)
        emit(value)
    }
}
