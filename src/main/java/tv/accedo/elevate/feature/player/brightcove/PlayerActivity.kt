package tv.accedo.elevate.feature.player.brightcove

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cast2.ErrorState
import app.cast2.FinishState
import app.cast2.SuccessState
import app.error.GeoBlockError
import app.playback.BasePlayerActivity
import app.playback.NextEpisodeCountdown
import br.com.sbt.mais.R
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import kotlinx.coroutines.launch

/**
 * The VOD player screen, launched from the app's media actions (manifest meta-data
 * tv.accedo.elevate.player.intent.LAUNCH) with the media, theme and profile as extras. The view
 * model comes from the Hilt factory with those extras as its saved state; this screen plays the
 * video it loads, offers skip intro and, in the next-episode window, counts down to the next
 * episode.
 */
class PlayerActivity : BasePlayerActivity() {

    val brightcoveViewModel: BrightcoveViewModel by lazy { ViewModelProvider(this)[BrightcoveViewModel::class.java] }

    lateinit var videoView: BaseVideoView
    var nextEpisodeCountdown: NextEpisodeCountdown? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        videoView = view(R.id.brightcove_video_view)
        videoView.eventEmitter = brightcoveViewModel.eventEmitter
        baseVideoView = videoView
        brightcoveViewModel.eventEmitter.on("progress", EventListener { event ->
            (event?.properties?.get("playheadPosition") as? Number)?.let { onPlayheadChanged(it.toLong()) }
        })
        view<Button>(R.id.skip_intro).setOnClickListener { onSkipIntro() }
        view<Button>(R.id.next_episode_transition_btn).setOnClickListener {
            cancelCountdown()
            brightcoveViewModel.advanceToNextMedia()
        }
        lifecycleScope.launch {
            brightcoveViewModel.catalogStateFlow.collect { state ->
                when (state) {
                    is SuccessState -> play(state.media as Video)
                    is ErrorState -> showErrorView(state)
                    is FinishState -> finish()
                    else -> setLoadingVisible(true)
                }
            }
        }
        lifecycleScope.launch {
            brightcoveViewModel.playerStateFlow.collect { state ->
                view<View>(R.id.skip_intro).visibility = if (state.skipIntroTargetMill != null) View.VISIBLE else View.GONE
                if (!state.hasNextEpisode) cancelCountdown()
            }
        }
    }

    private fun <T : View> view(id: Int): T = findViewById<T>(id)!!

    fun setLoadingVisible(visible: Boolean) {
        view<View>(R.id.player_loading).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun play(video: Video) {
        setLoadingVisible(false)
        view<View>(R.id.player_error).visibility = View.GONE
        videoView.clear()
        videoView.add(video)
        videoView.start()
    }

    fun showErrorView(state: ErrorState) {
        setLoadingVisible(false)
        view<TextView>(R.id.player_error).apply {
            setText(if (state.errorType is GeoBlockError) R.string.player_geo_blocked else R.string.player_error)
            visibility = View.VISIBLE
        }
    }

    /** Seeks past the intro, to the episode start cue point, and hides the button. */
    fun onSkipIntro() {
        val target = brightcoveViewModel.playerStateFlow.value.skipIntroTargetMill ?: return
        brightcoveViewModel.eventEmitter.emit("seekTo", mapOf<String, Any>("seekPosition" to target))
        view<View>(R.id.skip_intro).visibility = View.GONE
    }

    /** In the next-episode window (seconds) the countdown to the next episode starts, once. */
    fun onPlayheadChanged(positionMillis: Long) {
        val state = brightcoveViewModel.playerStateFlow.value
        val window = state.bingeWatchingRange ?: return
        if (state.hasNextEpisode && nextEpisodeCountdown == null && (positionMillis / 1000).toInt() in window) {
            val layout = view<ConstraintLayout>(R.id.next_episode_transition_layout)
            layout.visibility = View.VISIBLE
            nextEpisodeCountdown = NextEpisodeCountdown(view(R.id.next_episode_transition_btn), this, layout, COUNTDOWN_MILLIS).also { it.start() }
        }
    }

    fun cancelCountdown() {
        nextEpisodeCountdown?.cancel()
        nextEpisodeCountdown = null
        view<View>(R.id.next_episode_transition_layout).visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        brightcoveViewModel.saveProfilePreferences()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /** The next-episode countdown: six seconds, the width of the next-episode window. */
        const val COUNTDOWN_MILLIS = 6000L
    }
}
