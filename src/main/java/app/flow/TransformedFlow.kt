package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] collected through a [FlowCollectorAdapter] of [kind]. Kind 15 (FilteredFlowCollector,
 * the guide's scroll index) hands each value on as it comes.
 */
class TransformedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FlowCollectorAdapter(kind, collector, null))
    }
}
