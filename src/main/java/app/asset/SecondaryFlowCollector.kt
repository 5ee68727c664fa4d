/*
 * Runs onUpdate each time the observed flag becomes true, and collects until the calling coroutine
 * is cancelled.
 */
package app.asset

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class SecondaryFlowCollector(
    private val isInList: State<Boolean>,
    private val onUpdate: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(p0: CoroutineScope) {
    // The sequence false, true, true, false, true fires twice, and an initial value of true fires
    // at once.
    snapshotFlow { isInList.value }
        .distinctUntilChanged()
        .filter { it }
        .collect(ActionFlowCollector(onUpdate, 1))
  }
}
