/*
 * Wraps a Brightcove media controller around a custom layout. The constructor binds every view by
 * id, then tints and wires the controls. It also subscribes listeners to the video view's event
 * emitter for play state, seek-bar dragging and control visibility. restartControlsJob keeps at
 * most one pending delayed hide of its own in a private coroutine scope. hideControls emits the
 * hide event that the emitter's listeners act on. Click handlers are small listener classes that
 * receive this controller, told apart by an integer.
 */
package app.playback

import android.content.res.ColorStateList
import app.callback.ActionCallback
import android.os.Build
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import br.com.sbt.mais.R
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.view.BaseVideoView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import playertheme.PlayerColorScheme

class CustomMediaController(
    internal val videoView: BaseVideoView,
    private val dispatcher: CoroutineDispatcher,
    private val timeoutMillis: Long
) : BrightcoveMediaController(videoView, R.layout.custom_media_controller) {

    /**
     * Pending delayed hide launched by restartControlsJob(). It is kept so the next call can
     * cancel it before scheduling a new one.
     */
    var restartControlsJob: Job? = null

    /**
     * Assigned in init from the video view's hierarchy. Each lookup uses !!, so construction
     * throws if the inflated layout lacks any of these ids.
     */
    lateinit var backButton: ImageButton
    lateinit var playButton: ImageButton
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    lateinit var currentTimeView: TextView
    lateinit var endTimeView: TextView
    lateinit var seekBar: BrightcoveSeekBar
    lateinit var rewindButton: ImageButton
    lateinit var fastForwardButton: ImageButton
    lateinit var nextEpisodeButton: ImageButton
    lateinit var replayButton: ImageButton
    lateinit var captionsButton: ImageButton
    lateinit var castButton: MediaRouteButton
    lateinit var timeTooltip: TextView
    lateinit var playerControlsView: ConstraintLayout
    lateinit var nextEpisodeLayout: ConstraintLayout

    @JvmField var onReplayClick: ActionCallback? = null
    @JvmField var onNextEpisodeClick: ActionCallback? = null
    @JvmField var onCastClick: ActionCallback? = null
    @JvmField var onFullscreenClick: ActionCallback? = null
    /**
     * Read by setupControls, which runs from init. Because this initializer runs before init, the
     * first tinting always uses the default scheme. A scheme assigned later only takes effect if
     * setupControls is called again.
     */
    var colorScheme: PlayerColorScheme = PlayerColorScheme()


    /**
     * Adding SupervisorJob replaces the job created by CoroutineScope, so one failed hide
     * coroutine does not cancel the scope for later ones.
     */
    private val scope = CoroutineScope(dispatcher) + SupervisorJob()

    init {

        backButton = videoView.findViewById(R.id.back_button)!!
        playButton = videoView.findViewById(R.id.custom_play)!!
        titleView = videoView.findViewById(R.id.title)!!
        descriptionView = videoView.findViewById(R.id.description)!!
        currentTimeView = videoView.findViewById(R.id.current_time)!!
        endTimeView = videoView.findViewById(R.id.end_time)!!
        seekBar = videoView.findViewById(R.id.seek_bar)!!
        rewindButton = videoView.findViewById(R.id.custom_rewind)!!
        fastForwardButton = videoView.findViewById(R.id.custom_fast_forward)!!
        nextEpisodeButton = videoView.findViewById(R.id.custom_next_ep)!!
        replayButton = videoView.findViewById(R.id.replay)!!
        captionsButton = videoView.findViewById(R.id.custom_captions)!!
        castButton = videoView.findViewById(R.id.button_cast)!!
        timeTooltip = videoView.findViewById(R.id.timeTooltip)!!
        playerControlsView = videoView.findViewById(R.id.player_controls)!!
        nextEpisodeLayout = videoView.findViewById(R.id.next_episode_layout)!!

        // Must run after the lookups above, since it dereferences the lateinit views.
        setupControls(videoView)

        videoView.eventEmitter.on(
            "configurationChanged",
            ControlsVisibilityListener(this, videoView)
        )

        videoView.eventEmitter.on(
            "didShowMediaControls",
            ControlsVisibilityListener(1, videoView, this)
        )

        videoView.eventEmitter.on(
            "seekbarDraggingStart",
            ControlsVisibilityListener(2, videoView, this)
        )

        videoView.eventEmitter.on(
            "seekbarDraggingStop",
            ControlsVisibilityListener(3, videoView, this)
        )

        videoView.eventEmitter.on("seekbarDraggingProgress") {
            // Shows the dragged position in the tooltip. The property must be an Int, otherwise
            // the cast throws inside this listener.
            timeTooltip.text =
                ((it.properties[BCSDK_PLAYHEAD_POSITION] as Int).toLong()).formatMinSec()
        }

        backButton.setOnClickListener(ControllerClickListener(this, 0))

        // Passes zero as the base controller's show/hide timeout. The delayed hide in
        // restartControlsJob waits timeoutMillis instead.
        setShowHideTimeout(0)
    }

    /**
     * Tints the time labels and transport icons from colorScheme and attaches click and play-state
     * listeners. The video view to seek and observe comes in as a parameter, while the buttons
     * come from the fields bound in init.
     */
    fun setupControls(view: BaseVideoView) {

        currentTimeView.setTextColor(colorScheme.iconTint.toArgb())

        endTimeView.setTextColor(colorScheme.iconTint.toArgb())

        captionsButton.setOnClickListener(ControllerClickListener(this, 1))

        // The cutout listener is marked as requiring API 29 (Q). Older devices keep the layout's
        // default back-button margins.
        if (Build.VERSION.SDK_INT >= 29) {
            backButton.setOnApplyWindowInsetsListener(CutoutInsetsListener(backButton))
        }

        fastForwardButton.setColorFilter(colorScheme.iconTint.toArgb())
        // Fast-forward and rewind share one listener class, told apart by 0 and 1.
        fastForwardButton.setOnClickListener(SeekClickListener(0, view, this))
        rewindButton.setColorFilter(colorScheme.iconTint.toArgb())
        rewindButton.setOnClickListener(SeekClickListener(1, view, this))

        nextEpisodeButton.setOnClickListener(ControllerClickListener(this, 2))

        replayButton.setOnClickListener(ControllerClickListener(this, 3))

        playButton.setColorFilter(colorScheme.iconTint.toArgb())
        playButton.backgroundTintList = ColorStateList.valueOf(colorScheme.playButtonBackground.toArgb())

        // Both play-state events go to listeners holding the play button, so it follows state
        // changes that did not come from its own click.
        view.eventEmitter.on("didPlay", PlayPauseIconListener(0, playButton))

        view.eventEmitter.on("didPause", PlayPauseIconListener(1, playButton))

        playButton.setOnClickListener(PlayButtonClickListener(this, view, playButton))
    }

    // Cancels any pending hide and schedules the controls to hide again.
    fun restartControlsJob() {
        // Cancelling first means repeated calls restart the countdown. With timeoutMillis of 3000,
        // calls at 0 ms and 2000 ms hide once, at about 5000 ms.
        restartControlsJob?.cancel()
        restartControlsJob = scope.launch(dispatcher) {
            delay(timeoutMillis)
            // Reached only if the delay completes without being cancelled.
            hideControls()
        }
    }

    fun hideControls() {
        // Emits on the controller's own event emitter. The hiding itself is done by whatever
        // listens for hideMediaControls.
        eventEmitter.emit("hideMediaControls")
    }
}
