package app.ui.support

import androidx.compose.runtime.State

/**
 * What snapshotFlow reads from a Compose [state]; [kind] names the reader. Kind 10
 * (FilteredFlowCollector: the index a list scrolls to, null while there is none) reads the
 * state's value as it stands.
 */
class SnapshotValueReader(private val state: State<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
