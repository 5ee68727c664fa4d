package app.player.callbacks

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/**
 * Observes [container] through a snapshot flow and forwards every emission to a collector
 * that updates the produced state.
 */
class CollectFlowLambda(
    @JvmField val container: Transition<*>,
    @JvmField val playText: State<*>
) : suspend (ProduceStateScope<*>) -> Unit {

    /**
     * Runs until the producing coroutine is cancelled, because a snapshot flow never completes by
     * itself.
     */
    override suspend fun invoke(scope: ProduceStateScope<*>) {
        // Emits only when the value read inside the lambda changes, so repeated reads of an
        // unchanged transition state do not reach the collector.
        val flow: Flow<*> = snapshotFlow(TransitionStateLambda(container, 0))
        flow.collect(TransitionStateCollector(scope, 0, container, playText))
    }
}
