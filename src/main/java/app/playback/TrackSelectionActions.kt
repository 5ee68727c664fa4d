package app.playback

import app.analytics2.EventBuilder
import app.cast2.TrackDefaults
import app.cast2.TrackItem
import kotlinx.coroutines.flow.update
import locator.get
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/*
 * The picks of the player's track dialog (TrackSelectionDialog): each switches the track on the
 * player, becomes the preferred track of the state (so the next title starts with it) and is
 * saved with the profile preferences.
 */

/** The index of the selected subtitle in the dialog's list (the "off" item is index 0). */
val PlayerViewState.selectedSubtitleIndex: Int
    get() = subtitleTrackItems.indexOfFirst { (it as TrackItem).localeCode == selectedSubtitleLocale }

val PlayerViewState.selectedAudioIndex: Int
    get() = audioTrackItems.indexOfFirst { (it as TrackItem).localeCode == selectedAudioLocale }

/** A subtitle picked at [index]: the "off" item turns captions off, any other selects its caption source. */
fun BrightcoveViewModel.selectSubtitleTrack(index: Int) {
    val track = playerStateFlow.value.subtitleTrackItems.getOrNull(index) as? TrackItem ?: return
    get().track(SubtitleChangeAction(this, track.localeCode))
    val off = track == TrackDefaults.OFF_TRACK
    playerState.update {
        it.copy(isSubtitlesEnabled = !off, preferredSubtitleLocale = track.localeCode, selectedSubtitleLocale = track.localeCode)
    }
    applySelectedSubtitle()
    saveProfilePreferences()
}

/**
 * Puts the state's selected subtitle on the player: the caption source of the same index (the
 * track list is the "off" item followed by the caption sources, in order), or captions off.
 */
fun BrightcoveViewModel.applySelectedSubtitle() {
    val state = playerStateFlow.value
    val index = state.selectedSubtitleIndex
    val source = state.bcSubtitleSources.getOrNull(index - 1) as? Pair<*, *>
    if (index <= 0 || source == null) {
        eventEmitter.emit("toggleClosedCaptions", mapOf<String, Any>("boolean" to false))
    } else {
        eventEmitter.emit("selectClosedCaptionTrack", mapOf<String, Any>("captionUri" to source.first!!, "captionFormat" to source.second!!))
    }
}

/** An audio track picked at [index]. */
fun BrightcoveViewModel.selectAudioTrack(index: Int) {
    val track = playerStateFlow.value.audioTrackItems.getOrNull(index) as? TrackItem ?: return
    playerState.update { it.copy(preferredAudioLocale = track.localeCode, selectedAudioLocale = track.localeCode) }
    eventEmitter.emit("selectAudioTrack", mapOf<String, Any>("track" to track.localeCode))
    saveProfilePreferences()
}

/**
 * The subtitles.change analytics event (case 10 of the merged app.di.SwitchLambda, which waits in
 * pending): the label of the current subtitle and of the one picked.
 */
class SubtitleChangeAction(private val model: BrightcoveViewModel, private val subLocale: String) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        event.name = "subtitles.change"
        val state = model.playerStateFlow.value
        val tracks = state.subtitleTrackItems.filterIsInstance<TrackItem>()
        @Suppress("UNCHECKED_CAST")
        val properties = event.properties as MutableMap<String, Any?>
        properties["currentLanguage"] = tracks.firstOrNull { it.localeCode == state.selectedSubtitleLocale }?.localeKey
        properties["selectedLanguage"] = tracks.firstOrNull { it.localeCode == subLocale }?.localeKey
    }
}

/**
 * The subtitles.click analytics event, sent when the player's captions button opens the track
 * dialog (case 4 of the merged app.ui4.ConditionalModifierLambda, which waits in pending).
 */
object SubtitlesClickAction : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        event.name = "subtitles.click"
    }
}
