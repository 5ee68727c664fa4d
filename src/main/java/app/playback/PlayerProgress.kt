package app.playback

import androidx.lifecycle.LifecycleCoroutineScope
import com.brightcove.player.event.Event
import com.brightcove.player.view.BaseVideoView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel

/** The Brightcove event property holding the playhead position (ms). */
const val BCSDK_PLAYHEAD_POSITION = "playheadPosition"

/** A position in milliseconds as "mm:ss" (minutes may pass 59), e.g. 83000 -> "01:23". */
fun Long.formatMinSec(): String = "%02d:%02d".format(this / 60000, this / 1000 % 60)

/** Why a bookmark is sent: on the periodic tick while playing, on pause, or at the end. */
enum class TriggerReason { INTERVAL, PAUSE, COMPLETED }

/** Where the player stands: the video's duration and the playhead (ms), from its progress events. */
class PlayerConfiguration {
    var durationLong: Long = 0L
    var currentPositionLong: Long = 0L

    fun update(event: Event) {
        (event.properties[BCSDK_PLAYHEAD_POSITION] as? Number)?.let { currentPositionLong = it.toLong() }
        (event.properties["duration"] as? Number)?.let { durationLong = it.toLong() }
    }
}

/**
 * The bookmark listener of the VOD player: while the video plays it calls [onBookmark] every
 * [intervalSeconds] with INTERVAL, and once with PAUSE or COMPLETED when playback pauses or ends.
 */
class AnalyticsListener2(
    private val scope: LifecycleCoroutineScope,
    private val videoView: BaseVideoView,
    private val intervalSeconds: Long,
    private val onBookmark: (Any?) -> Unit,
) {
    private var ticker: Job? = null

    init {
        // Each signed-in emission sets a new listener: it takes over the ticker of the one it
        // replaces, and ticks at once when the video already plays (its didPlay came before).
        listeners.put(videoView, this)?.ticker?.cancel()
        if (videoView.isPlaying) startTicker()
    }

    private fun startTicker() {
        if (ticker?.isActive != true) ticker = scope.launch {
            while (isActive) {
                delay(intervalSeconds * 1000)
                if (videoView.isPlaying) onBookmark(TriggerReason.INTERVAL)
            }
        }
    }

    fun onEvent(event: Event) {
        when (event.type) {
            "didPlay" -> startTicker()
            "didPause" -> { ticker?.cancel(); onBookmark(TriggerReason.PAUSE) }
            "completed" -> { ticker?.cancel(); onBookmark(TriggerReason.COMPLETED) }
        }
    }

    private companion object {
        /** The listener in force for each video view. */
        val listeners = java.util.WeakHashMap<BaseVideoView, AnalyticsListener2>()
    }
}

/**
 * Sends the continue-watching position of the view model's media to the profile service, under
 * the profile the player was opened for, else the active profile: the asset with [currentPos] as
 * its watched position and [duration] as its length (ms). Without a profile nothing is sent.
 */
suspend fun reportProgress(duration: Long, currentPos: Long, triggerReason: TriggerReason, viewModel: BrightcoveViewModel) {
    val profileId = (viewModel.profile?.id ?: viewModel.playerStateFlow.value.activeProfileId).ifEmpty { return }
    val asset = when (val asset = viewModel.media?.asset) {
        is Episode -> asset.copy(watchedPosition = currentPos, duration = duration)
        is Movie -> asset.copy(watchedPosition = currentPos, duration = duration)
        else -> return
    }
    Timber.d("bookmark %s at %d/%d (%s)", asset.id, currentPos, duration, triggerReason)
    viewModel.listRepository.repository.prefetchAsset(profileId, asset)
}

/**
 * While the cast session is connected, the media goes to its RemoteMediaClient through the
 * activity's CastDelegate, from the local playhead and playing.
 */
suspend fun loadCastMedia(activity: tv.accedo.elevate.feature.player.brightcove.PlayerActivity, media: app.cast2.CastMediaMetadata) {
    if (activity.connectionState != CastingStatus.CONNECTED) return
    val mediaInfo = app.cast2.CastMediaInfos.buildVodMediaInfo(media)
    val result = activity.castDelegate.loadMedia(mediaInfo, activity.playerConfiguration.currentPositionLong, true)
    Timber.d("VOD cast session media %s: %s", media.media.asset.id, result)
}
