package app.flow

import app.containers.ContainersViewState
import app.containers.ModuleViewState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import search.SearchViewModel
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

/**
 * One collector for several flows; [kind] says what [first] and [second] are and what is done with
 * each value. Kinds 2, 3, 5 and 6 wrap a downstream collector ([first]) for
 * `app.account.TransformingFlow`; kind 4 follows the guide's channel index.
 */
class FlowCollectorAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                // [first] holds the last index seen; the view model selects a channel only when
                // the index moves.
                val lastIndex = first as Ref.ObjectRef<Any?>
                if (lastIndex.element != value) {
                    lastIndex.element = value
                    (second as ProgramListViewModel).selectChannel((value as Number).toInt())
                }
            }

            5 -> {
                // A query shorter than the configured minimum is not searched.
                val viewModel = second as SearchViewModel
                if (value.toString().length >= viewModel.appConfigFlow.value.second.searchMinimumLetterThreshold) {
                    (first as FlowCollector<Any?>).emit(value)
                }
            }

            6 -> {
                // The screen state of a set of containers from their module states: an error only
                // when every container failed, no content when every container finished empty.
                val containers = second as List<Container>
                val states = value as List<ModuleViewState>
                (first as FlowCollector<Any?>).emit(
                    ContainersViewState(
                        false,
                        states.isNotEmpty() && states.all { it.isError },
                        containers.isEmpty() || states.all { !it.isLoading && it.items.isEmpty() },
                    )
                )
            }

            // Kinds 2 and 3 (a ChannelTheme or the player's AnalyticsListener2 beside the
            // collector) and 15 (TransformedFlow) hand each value on as it comes.
            else -> (first as FlowCollector<Any?>).emit(value)
        }
    }
}
