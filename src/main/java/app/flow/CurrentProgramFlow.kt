/*
 * Fetches a program list once and emits a single result holding one program from it, chosen by
 * content id or by the current time.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import tv.accedo.elevate.domain.extension.getCurrentEpochInMilli
import tv.accedo.elevate.domain.model.Program

class CurrentProgramFlow(
    private val service: ChannelRepository,
    private val id: String,
    private val windowStart: Long,
    private val windowEnd: Long,
    private val contentId: String?
) : suspend (FlowCollector<Result<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Any?>>) {
        collector.emit(
            service.contentRepository.fetchUnimplemented().map { result ->
                // Picks the program with the given content id, otherwise the one airing now
                when {
                    // A null or empty contentId falls back to the time match. Both startTime and
                    // endTime count as airing. If nothing matches, first throws
                    // NoSuchElementException, and map lets it escape instead of turning it into a
                    // failure.
                    contentId != null && contentId.isNotEmpty() -> {
                        (result as List<Program>).first { it.macros.contentId == contentId }
                    }
                    else -> {
                        (result as List<Program>).first { getCurrentEpochInMilli() in it.startTime..it.endTime }
                    }
                }
            }
        )
    }
}
