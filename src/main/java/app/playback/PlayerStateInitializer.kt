package app.playback

import app.cast2.SuccessState
import app.cast2.TrackDefaults
import app.cast2.TrackItem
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
        val preferredSubtitleLocale = preferences.preferredSubtitleLocale.ifEmpty { TrackDefaults.OFF_TRACK.localeCode }
        viewModel.playerState.update { state ->
            state.copy(
                activeProfileId = preferences.activeProfileId,
                isSubtitlesEnabled = preferences.isSubtitlesEnabled,
                preferredAudioLocale = preferences.preferredAudioLocale,
                preferredSubtitleLocale = preferredSubtitleLocale,
                // When the catalog answered first, its subtitles are offered already: the preferred
                // one is selected as VideoLoadedAction selects it.
                selectedSubtitleLocale = if (state.subtitleTrackItems.any { (it as TrackItem).localeCode == preferredSubtitleLocale }) preferredSubtitleLocale else state.selectedSubtitleLocale,
                // Likewise the preferred audio, when the player reported its audio tracks first.
                selectedAudioLocale = if (state.audioTrackItems.any { (it as TrackItem).localeCode == preferences.preferredAudioLocale }) preferences.preferredAudioLocale else state.selectedAudioLocale,
            )
        }
        val audio = viewModel.playerStateFlow.value.selectedAudioLocale
        if (audio == preferences.preferredAudioLocale) viewModel.eventEmitter.emit("selectAudioTrack", mapOf<String, Any>("track" to audio))
        // ... and put on the player, which otherwise takes it when the video is set.
        if (viewModel.catalogState.value is SuccessState) viewModel.applySelectedSubtitle()
    }
}
