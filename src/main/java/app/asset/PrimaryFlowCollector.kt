/*
 * Runs onUpdate each time the observed text changes to a new non-empty value, and collects until
 * the calling coroutine is cancelled.
 */
package app.asset

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class PrimaryFlowCollector(
    private val text: State<String>,
    private val onUpdate: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(p0: CoroutineScope) {
    // The text going "a", "", "a" fires twice, since duplicates are removed before empty values.
    snapshotFlow { text.value }
        .distinctUntilChanged()
        .filter { it.isNotEmpty() }
        .collect(ActionFlowCollector(onUpdate, 0))
  }
}
