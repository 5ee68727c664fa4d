/*
 * Polls for the live program every five seconds and, when it changes, pushes its title, air-time
 * interval and parental rating into the view model's playback state. invoke loops until the given
 * scope is inactive and keeps the last shown program in a local, so an unchanged program causes no
 * state write.
 */
package app.liveplayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import tv.accedo.elevate.domain.extension.findLive
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

class LiveProgramPoller(
    private val programs: List<Program>?,
    private val initialProgram: Program,
    private val viewModel: SBTLivePlayerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Starting from initialProgram means the first poll writes nothing if that program is
        // still live.
        var currentProgram = initialProgram
        while (scope.isActive) {
            val freshProgram = programs?.findLive()
            // A null result, including one from a null programs list, skips the comparison and
            // only waits for the next poll.
            if (freshProgram != null) {
                // Ids decide when both are set, otherwise title and air time must match
                val sameProgram =
                    if (currentProgram.id.isNotEmpty() && freshProgram.id.isNotEmpty()) {
                        currentProgram.id == freshProgram.id
                    } else {
                        currentProgram.title == freshProgram.title &&
                            viewModel.airTimeInterval(currentProgram) == viewModel.airTimeInterval(freshProgram)
                    }
                if (!sameProgram) {
                    // Replaced before the state write so the next poll compares against the new
                    // program.
                    currentProgram = freshProgram
                    viewModel.playbackViewState.update { state ->
                        state.copy(
                            title = freshProgram.title,
                            programTime = viewModel.airTimeInterval(freshProgram),
                            parentalRating = ParentalRating.fromValue(freshProgram.parentalRatingString, null)
                        )
                    }
                }
            }
            // Cancelling the scope during this wait ends the loop by cancellation rather than
            // through the isActive check.
            delay(5000L)
        }
    }
}
