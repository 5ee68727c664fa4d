/*
 * A cold flow that emits one repository result: episodes by name when enabled, otherwise series by
 * query, both given limit.
 */
package app.flow

import app.account.AnonymousAccountRepository
import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.flow

class ConditionalFetchFlow(
    private val enabled: Boolean,
    private val source: ChannelTheme,
    private val name: String,
    private val limit: Int,
    private val query: String
) {
    operator fun invoke() = flow {
        // The `as` cast throws ClassCastException if the source holds any other repository type.
        val repository = source.repository as AnonymousAccountRepository
        val value = if (enabled) {
            repository.fetchEpisodes(name, limit)
        } else {
            repository.fetchSeries(query, limit)
        }
        emit(value)
    }
}
