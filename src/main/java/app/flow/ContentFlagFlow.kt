package app.flow

import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The content's entitlement flag for the details state, re-emitted on each update. Nothing stores an
 * entitlement per content yet, so the flag stays false.
 */
class ContentFlagFlow(private val updates: Flow<*>, val useCase: ChannelTheme, val contentId: String) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = updates.map { false }.collect(collector)
}
