/*
 * Takes the channel program list from the media, which is assumed to be live, and hands it with
 * the current program to the view model's liveProgramPoller on the view model's dispatcher.
 */
package app.liveplayer

import kotlinx.coroutines.withContext

import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class ProgramListLoader(
    private val viewModel: SBTLivePlayerViewModel,
    private val program: Program,
    private val media: Media
) {
    suspend fun load() {
        // The cast throws ClassCastException for non-live media, and a null channel passes a null
        // list to the poller.
        val programList = (media as LiveMedia).channel?.programList
        withContext(viewModel.dispatcher) {
            viewModel.liveProgramPoller(programList, program)
        }
    }
}
