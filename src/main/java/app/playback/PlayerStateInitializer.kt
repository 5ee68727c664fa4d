package app.playback

import app.cast2.TrackDefaults
import app.usecase.ChannelTheme
import domain.SearchUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import session.SessionManager
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/**
 * Started when the player opens: reads the stored profile preferences (active profile, subtitle
 * and audio choices) once and applies them to the player state. An empty subtitle locale falls
 * back to the "off" track.
 */
class PlayerStateInitializer(
    private val source: SearchUseCases,
    private val viewModel: BrightcoveViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = ((source.recentSearchesRepository as ChannelTheme).repository as SessionManager).preferences()
        viewModel.playerState.update { state ->
            state.copy(
                activeProfileId = preferences.activeProfileId,
                isSubtitlesEnabled = preferences.isSubtitlesEnabled,
                preferredAudioLocale = preferences.preferredAudioLocale,
                preferredSubtitleLocale = preferences.preferredSubtitleLocale.ifEmpty { TrackDefaults.OFF_TRACK.localeCode },
            )
        }
    }
}
