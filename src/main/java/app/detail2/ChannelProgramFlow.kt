package app.detail2

import app.flow.ChannelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tv.accedo.elevate.domain.extension.getCurrentEpochInMilli
import tv.accedo.elevate.domain.model.account.Profile

/**
 * The channel with channelId from the channel list and its programme, emitted once: the programme
 * with contentId, else the one airing at startTime (now when no window is given). A failed fetch
 * or an unknown channel emits nothing.
 */
fun ChannelRepository.observeChannelProgram(
    profile: Profile,
    channelId: String,
    startTime: Long,
    endTime: Long,
    contentId: String?,
): Flow<PlayerState> = flow {
    val channel = contentRepository.fetchUser().getOrNull()?.firstOrNull { it.id == channelId } ?: return@flow
    val at = if (startTime > 0) startTime else getCurrentEpochInMilli()
    val program = channel.programList.firstOrNull { !contentId.isNullOrEmpty() && it.macros.contentId == contentId }
        ?: channel.programList.firstOrNull { at in it.startTime until it.endTime }
    emit(PlayerState(program ?: PlayerState.Initial.program, channel))
}
