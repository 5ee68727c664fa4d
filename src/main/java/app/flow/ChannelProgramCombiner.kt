/*
 * Combines a channel result, a program result and a pending result into one result that holds a
 * channel and program pair, or holds the program's failure.
 */
package app.flow

import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Program

class ChannelProgramCombiner : suspend (Result<Any?>, Result<Any?>, Result<Any?>) -> Result<Any?> {
    override suspend fun invoke(
        channelResult: Result<Any?>,
        programResult: Result<Any?>,
        pendingResult: Result<Any?>,
    ): Result<Any?> {
        val programException = programResult.exceptionOrNull()

        if (programException == null) {
            // A successful program result may hold null. A failed channel result passes through
            // map unchanged. Pending counts only when its value is non-null, so a failed pending
            // result gives isPending false.
            val program = programResult.getOrNull() as Program?
            return channelResult.map { channelValue ->
                (channelValue as Channel).copy(
                    isPending = pendingResult.getOrNull() != null
                ) to program
            }
        }
        return Result.failure(programException)
    }
}
