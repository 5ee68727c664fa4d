package cyneren.ui

import androidx.compose.runtime.snapshotFlow
import app.delays.Delays
import app.flow.FlowCollectorAdapter
import kotlin.jvm.internal.Ref
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

internal suspend inline fun ProgramListCollector(
    listState: Delays,
    viewModel: ProgramListViewModel,
) {
    // Holds the last seen index; the collector compares new values against it
    val role = Ref.ObjectRef<Any?>()
    // Seeded before collecting because snapshotFlow emits the current index first; the collector
    // then compares against a real value, not null.
    role.element = listState.currentIndex()
    snapshotFlow { listState.currentIndex() }
        .collect(
            FlowCollectorAdapter(4, role, viewModel),
        )
}
