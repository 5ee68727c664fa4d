/*
 * Suspends over a scope. It first collects the observed search flow into a StateCollector for the
 * view model, then maps the view model's stream flow and passes each value to SetStreamUrlAction.
 */
package app.playback

import app.ui.StateCollector
import flowops.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel
import domain.SearchUseCases
import domain.observe

class PlaybackStateCollector(

    private val source: SearchUseCases,
    private val viewModel: BrightcoveViewModel

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until this flow completes, so the stream subscription below starts only
        // afterwards.
        source.observe().collect(StateCollector(viewModel, 4))

        val collectStream = viewModel.streamSource.streams
        MappedFlow(collectStream, 13).onEach(
            SetStreamUrlAction(viewModel, null) as suspend (Any?) -> Unit
        ).launchIn(scope)
    }
}
