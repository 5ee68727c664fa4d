/*
 * Bridges player events into the Brightcove view model. Each instance handles one event kind
 * chosen by eventType: it updates ad state, UI state or player status, and hands tracking actions
 * to track on the object returned by get(). The same class also receives bandwidth samples, which
 * it stores whatever eventType is.
 */
package app.playback

import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import androidx.media3.exoplayer.upstream.BandwidthMeter
import kotlinx.coroutines.flow.update
import locator.get
import app.cast2.FinishState.INSTANCE as PlaybackReady
import timber.log.Timber
import tracking.EventTrackingAction
import app.playback.PlayerEventAction as PlaybackTrackingAction
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

// Forwards one kind of player event, selected by eventType, to the view model.
class ViewModelEventListener(
    private val viewModel: BrightcoveViewModel,
    private val eventType: Int
) : BandwidthMeter.EventListener, EventListener {

    /**
     * Overwrites the previous sample with string values; the byte count is not kept.
     */
    override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitratesEstimates: Long) {
        viewModel.bandwidthStats["position"] = elapsedMs.toString()
        viewModel.bandwidthStats["bitrate"] = bitratesEstimates.toString()
    }


    /**
     * Most branches dereference the event with !!, so a null event throws. Only eventType values
     * 1, 6, 7, 10, 11 and 12 do not use it.
     */
    override fun processEvent(e: Event?) {

        when (eventType) {
            1 -> {
                get().track(PlaybackTrackingAction(viewModel, 6))
                viewModel.playerStatus.update { PlaybackReady }
            }

            2 -> {
                BrightcoveViewModel.logError(
                    event = e!!,
                    text = "Error while Playback"
                )
                // The overlay is reset only while it is showing. The ad state is replaced as a
                // whole rather than copied.
                if (viewModel.adState.value.showAdOverlay) {
                    viewModel._adState.update { AdState(showAd = false, showAdOverlay = false) }
                }
                get().track(EventTrackingAction(11, viewModel, e))
            }

            3 -> BrightcoveViewModel.logError(
                event = e!!,
                text = "Error while playing Ad"
            )

            4 -> {
                val adEvent = e!!.properties["adEvent"] as AdEvent
                // The IMA ad duration is a double in seconds and is truncated here: 30.7 becomes
                // 30.
                val duration = adEvent.ad.duration.toLong()
                viewModel._adState.update { it.copy(showAd = true, showAdOverlay = true, adDuration = duration) }
            }

            5 -> {
                val currentPosInMillis =
                    (e!!.getProperty("playheadPositionLong") as Number).toLong() / 1000L
                viewModel._adState.update {
                    it.copy(
                        adStartPosMillis = currentPosInMillis,
                        currentPosition = 15L - currentPosInMillis
                    )
                }
            }

            6 -> {
                viewModel._adState.update {
                    it.copy(
                        showAdOverlay = false,
                    )
                }
            }

            7 -> {
                viewModel._adState.update {
                    it.copy(
                        showAdOverlay = true,
                    )
                }
            }

            8 -> {
                // A cue point is added only when one can be extracted. The ad state is then reset
                // either way, which discards adDuration and the start position.
                viewModel.extractCuePoint(e!!)?.let { cp ->
                    viewModel._uiState.update {
                        it.copy(
                            adsSeenByUser = it.adsSeenByUser + cp
                        )
                    }
                }
                viewModel._adState.update {
                    AdState(showAd = false, showAdOverlay = false)
                }
            }

            // runCatching also absorbs a null event. The as? casts yield null on a wrong type
            // instead of throwing, though the list's element type is not checked at runtime.
            9 -> runCatching {
                viewModel.setAudioTracks(
                    preferredAudioLanguage = e!!.properties["track"] as? String,
                    audioLocales = e.properties["tracks"] as? List<String>,
                )
            }.onFailure {
                Timber.d(it, "Wrong type of TRACKS in AudioTracks event")
            }

            10 -> get().track(PlaybackTrackingAction(viewModel, 1))
            11 -> get().track(PlaybackTrackingAction(viewModel, 8))
            12 -> get().track(PlaybackTrackingAction(viewModel, 5))
            13 -> {
                // The view model is updated before tracking, so the tracked action sees the values
                // from this event.
                viewModel.updateFromEvent(e!!)
                get().track(PlaybackTrackingAction(viewModel, 7))
            }

            14 -> {
                viewModel.updateFromEvent(e!!)
                get().track(PlaybackTrackingAction(viewModel, 3))
            }

            15 -> {
                viewModel.updateFromEvent(e!!)
                get().track(PlaybackTrackingAction(viewModel, 4))
            }

            16 -> {
                viewModel.updateFromEvent(e!!)
                get().track(PlaybackTrackingAction(viewModel, 2))
            }

            else -> {
                // Covers 0, every value above 16, and any other unlisted value such as a negative
                // one.
                viewModel.updateFromEvent(e!!)
                get().track(PlaybackTrackingAction(viewModel, 0))
            }
        }
    }

}
