/*
 * Turns changes of a Compose state into a flow with snapshotFlow and collects it with a
 * StateCollector bound to the list's scroll state.
 */
package cyneren.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.flow.TransformedFlow
import app.ui.StateCollector
import androidx.compose.foundation.lazy.LazyListState as ScrollController
import app.ui.support.SnapshotValueReader
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend inline fun FilteredFlowCollector(
    state: State<Any?>,
    scrollState: ScrollController,
) {
    // distinctUntilChanged runs before filterNotNull, so for values A, null, A the second A still
    // gets through.
    TransformedFlow(
        snapshotFlow(SnapshotValueReader(state, 10))
            .distinctUntilChanged()
            .filterNotNull(),
        15,
    )
        .collect(StateCollector(scrollState, 6))
}
