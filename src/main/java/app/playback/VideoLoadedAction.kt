package app.playback

import android.util.Pair
import app.cast2.SuccessState
import app.cast2.TrackDefaults
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.SupplementaryAsset
import tv.accedo.elevate.domain.model.SupplementaryAssetType
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/**
 * What the player does with a video the catalog returned (case 12 of the merged app.di.SwitchLambda,
 * which waits in pending): subtitle tracks, skip-intro and next-episode cue points, ad cue points,
 * the video source, the next-episode fetch, and last the loaded state.
 */
class VideoLoadedAction(private val model: BrightcoveViewModel, private val media: Media) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val video = p as Video
        // The retry counters restart for every newly loaded video.
        model.lastUpdateTime = 0L
        model.retryCount = 0
        val captionSources = video.properties["captionSources"] as? List<*>
        val mutableUiState = model.playerState
        if (captionSources != null) {
            val tracks = captionSources.map {
                val format = (it as Pair<*, *>).second as BrightcoveCaptionFormat
                BrightcoveViewModel.buildAudioTrack(format.label(), format.language())
            }.toMutableList()
            // Index 0 is the "no subtitles" choice.
            tracks.add(0, TrackDefaults.OFF_TRACK)
            val sources = captionSources.map {
                val pair = it as Pair<*, *>
                pair.first to pair.second
            }
            val hasPreferredLanguage = tracks.any { it.localeCode == model.playerStateFlow.value.preferredSubtitleLocale }
            // Falls back to pt-BR when the preferred subtitle language is not offered
            mutableUiState.update { state ->
                state.copy(
                    selectedSubtitleLocale = if (hasPreferredLanguage) state.preferredSubtitleLocale else "pt-BR",
                    bcSubtitleSources = sources,
                    subtitleTrackItems = tracks,
                )
            }
        }
        val cuePoints = video.cuePoints!!
        val episodeStart = cuePoints.firstOrNull { (it.properties as? HashMap<*, *>)?.get("name") == "episode_start" }
        mutableUiState.update { state ->
            val nextEpisodePosition = cuePoints.firstOrNull { (it.properties as? HashMap<*, *>)?.get("name") == "next_episode" }?.positionLong
            // Six-second window, in seconds, at the next episode cue point or before the end
            val start = if (nextEpisodePosition != null && nextEpisodePosition < video.durationLong - 6000L) {
                (nextEpisodePosition / 1000).toInt()
            } else {
                ((video.durationLong - 6000L) / 1000).toInt()
            }
            state.copy(
                skipIntroTargetMill = episodeStart?.positionLong,
                skipIntroTimeout = model.applicationConfigState.value.second.playbackConfiguration.skipIntroTimeout,
                bingeWatchingRange = start..start + 6,
            )
        }
        val asset = model.media?.asset
        // Trailers keep their cue points as delivered and get no injected ads.
        if (!(asset is SupplementaryAsset && asset.supplementaryAssetType == SupplementaryAssetType.Trailer)) {
            val adCuePoints = ArrayList<CuePoint>()
            val noProperties = emptyMap<String, Any>()
            // Ensures a pre-roll ad; without any ad cue points, adds one every 15 minutes
            if (cuePoints.none { it.cuePointType == CuePoint.CuePointType.AD && (it.positionLong == 0L || it.positionType == CuePoint.PositionType.BEFORE) }) {
                adCuePoints.add(CuePoint(CuePoint.PositionType.BEFORE, CuePoint.CuePointType.AD, noProperties))
            }
            if (cuePoints.none { it.cuePointType == CuePoint.CuePointType.AD }) {
                for (position in 900000L until video.durationLong step 900000L) {
                    adCuePoints.add(CuePoint(position, CuePoint.CuePointType.AD, noProperties))
                }
            }
            cuePoints.addAll(adCuePoints)
            mutableUiState.update { state -> state.copy(adsCuePoints = cuePoints) }
        }
        model.applyVideoSource(video)
        // The next episode is fetched only when none is known yet.
        if (media.asset is Episode && model.media?.next() == null) {
            model.media?.let { currentMedia -> model.viewModelScope.launch { MediaFlowCollector(model, currentMedia).collect() } }
        }
        // Set last, so collectors of the loaded state see the state above applied.
        model.catalogState.update { SuccessState(video) }
        return Unit
    }
}
