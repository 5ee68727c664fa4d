package app.asset

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [onUpdate] for each value that reaches it (kind 0: a new search text in
 * PrimaryFlowCollector, kind 1: an asset just added to My List in SecondaryFlowCollector).
 */
class ActionFlowCollector(
    private val onUpdate: () -> Unit,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onUpdate()
    }
}
