package cyneren.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.compose.runtime.MutableState
import tv.accedo.elevate.domain.extension.getCurrentEpochInMilli
import tv.accedo.elevate.domain.model.Program

/**
 * Recomputes the progress of every program once a second while the scope is active.
 * */
class ProgramTimeRefresher(private val programsState: MutableState<List<Program>>) {

    suspend fun CoroutineScope.run() {
        while (isActive) {
            val programs = programsState.value
            programsState.value = programs.map {
                // Progress is elapsed milliseconds since the program started, not a fraction; a
                // start of 1000 at time 4000 gives 3000. A program that has not started yet gets a
                // negative value.
                it.copy(progress = getCurrentEpochInMilli() - it.startTime)
            }
            // The delay is cancellable, so cancelling the scope also ends the loop here.
            delay(1000)
        }
    }
}
