package tv.accedo.elevate.feature.player.brightcove

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cast2.PlayerEvent
import androidx.compose.ui.platform.ComposeView
import app.error.ErrorDescriptor
import app.error.GeneralError
import app.playback.PlayerContentLambda
import app.playback.AnalyticsListener2
import app.playback.ApplyLayoutState
import app.playback.ApplyPlayerEvent
import app.playback.BCSDK_PLAYHEAD_POSITION
import app.playback.BasePlayerActivity
import app.playback.CastingStatus
import app.playback.CustomMediaController
import app.playback.IntroSegmentEnded
import app.playback.NextEpisodeCountdown
import app.playback.PlayerActivityAction
import app.playback.PlayerCallback
import app.playback.PlayerClickListener
import app.playback.PlayerConfiguration
import app.playback.PlayerEventHandler
import app.playback.PlayerEventListener
import app.playback.PlayerViewState
import app.playback.SeekToSegmentEvent
import app.playback.ShowingTrackSelectionDialogState
import app.playback.SkipIntroButtonController
import app.playback.SkipIntroStartEvent
import app.playback.formatMinSec
import app.playback.StartBookmarkTracking
import app.playback.TrackSelectionDismissed
import app.playback.SubtitlesClickAction
import app.playback.applySelectedSubtitle
import app.playback.selectAudioTrack
import app.playback.selectSubtitleTrack
import app.playback.selectedAudioIndex
import app.playback.selectedSubtitleIndex
import app.cast2.TrackItem
import tv.accedo.elevate.feature.player.core.TrackSelectionDialog
import br.com.sbt.mais.R
import com.brightcove.player.event.Event
import com.brightcove.player.view.BaseVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The VOD player screen, launched from the app's media actions (manifest meta-data
 * tv.accedo.elevate.player.intent.LAUNCH) with the media, theme and profile as extras. The view
 * model comes from the Hilt factory with those extras as its saved state. The screen plays the
 * video it loads with the custom controls (play/pause, seek, captions, next episode, replay),
 * shows the parental rating of the video, offers skip intro, counts down to the next episode and,
 * for logged-in users, sends the watched position to continue watching.
 */
class PlayerActivity : BasePlayerActivity() {

    val viewModel: BrightcoveViewModel by lazy { ViewModelProvider(this)[BrightcoveViewModel::class.java] }

    fun getBrightcoveViewModel(): BrightcoveViewModel = viewModel

    lateinit var videoView: BaseVideoView
    lateinit var mediaController: CustomMediaController
    lateinit var prController: PRController
    lateinit var nextEpisodeLayoutOverlay: View
    lateinit var nextEpisodeLayoutOnMediaController: View
    lateinit var closeAdPlayerButton: View
    lateinit var trackSelectionDialog: TrackSelectionDialog

    /** The next-episode countdown (a NextEpisodeCountdown while one runs). */
    @JvmField var countDownTimer: CountDownTimer? = null
    var nextEpisodeCountdown: NextEpisodeCountdown?
        get() = countDownTimer as? NextEpisodeCountdown
        set(value) { countDownTimer = value }

    /** The skip-intro button's controller, made when the loaded video has an intro to skip. */
    @JvmField var actionHandler: SkipIntroButtonController? = null
    var skipIntroController: SkipIntroButtonController?
        get() = actionHandler
        set(value) { actionHandler = value }

    /** The bookmark listener, set for logged-in users watching an episode or a movie. */
    @JvmField var analyticsListener: AnalyticsListener2? = null

    /** The NPAW plugin; its options are replaced for each loaded video. */
    var playerPlugin: ua.g_2? = null

    /** The Cast session of this screen; its connection state drives [connectionState]. */
    val castDelegate by lazy { app.cast.CastDelegate(this) }
    var connectionState: CastingStatus = CastingStatus.NOT_CONNECTED
    val playerConfiguration = PlayerConfiguration()
    var isTrackSelectionDialogVisible = false
    private var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        videoView = view(R.id.brightcove_video_view)
        videoView.eventEmitter = viewModel.eventEmitter
        baseVideoView = videoView
        prController = view(R.id.pr_controller)
        closeAdPlayerButton = view(R.id.close_ad_player)
        trackSelectionDialog = view(R.id.track_selection_dialog)
        closeAdPlayerButton.setOnClickListener(PlayerClickListener(this, 3))
        nextEpisodeLayoutOverlay = view(R.id.next_episode_transition_layout)
        mediaController = CustomMediaController(videoView, Dispatchers.Main, viewModel.config.controlsTimeout)
        nextEpisodeLayoutOnMediaController = mediaController.nextEpisodeLayout
        mediaController.onFullscreenClick = app.callback.ActionCallback { PlayerActivityAction(this, 7).invoke() }
        mediaController.onCastClick = app.callback.ActionCallback { PlayerCallback(PlayerCallback.PLAYER_TRACK_SELECTION, this).invoke() }
        mediaController.onNextEpisodeClick = app.callback.ActionCallback { PlayerClickListener(this, 0).onClick(null) }
        mediaController.onReplayClick = app.callback.ActionCallback { PlayerActivityAction(this, 6).invoke() }
        listOf("didSetVideo" to 0, "didHideMediaControls" to 1, "progress" to 2, "progress" to 3, "progress" to 4, "didSetVideo" to 5,
            "didSeekTo" to 6, "didPlay" to 7, "cuePoint" to 8, "didPause" to 9, "completed" to 10,
            "adStarted" to 11, "adCompleted" to 12, "didShowMediaControls" to 13, "adError" to 14,
        ).forEach { (type, kind) -> viewModel.eventEmitter.on(type, PlayerEventListener(this, kind)) }
        viewModel.eventEmitter.on("didSeekTo", viewModel.playbackListener)
        // The double-tap areas: a double tap rewinds (left) or fast-forwards (right), a single tap toggles the controls.
        view<PlayerDoubleTapButton>(R.id.double_tap_rewind).apply {
            onDoubleTap = { PlayerActivityAction(this@PlayerActivity, 4).invoke() }
            onSingleTap = { PlayerActivityAction(this@PlayerActivity, 5).invoke() }
        }
        view<PlayerDoubleTapButton>(R.id.double_tap_fast_forward).apply {
            onDoubleTap = { PlayerActivityAction(this@PlayerActivity, 2).invoke() }
            onSingleTap = { PlayerActivityAction(this@PlayerActivity, 3).invoke() }
        }
        // The pre-end countdown: its button plays the next episode now, its close button dismisses it.
        view<Button>(R.id.next_episode_transition_btn).setOnClickListener(PlayerClickListener(this, 2))
        view<Button>(R.id.next_episode_transition_close).setOnClickListener(PlayerClickListener(this, 1))
        view<Button>(R.id.skip_intro).visibility = View.GONE
        val handler = PlayerEventHandler(this)
        lifecycleScope.launch { viewModel.catalogStateFlow.collect { handler.handle(it as PlayerEvent) } }
        lifecycleScope.launch { viewModel.playerStateFlow.collectLatest { ApplyLayoutState(this@PlayerActivity, null).invoke(it, null) } }
        lifecycleScope.launch { viewModel.authState.collect { StartBookmarkTracking(this@PlayerActivity, null).invoke(it, null) } }
        lifecycle.addObserver(castDelegate)
        lifecycleScope.launch { castDelegate.castState.collect { ApplyPlayerEvent(this@PlayerActivity, null).invoke(it, null) } }
    }

    private fun <T : View> view(id: Int): T = findViewById<T>(id)!!

    fun setLoadingVisible(visible: Boolean) {
        view<View>(R.id.player_loading).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The error view (PlayerContentLambda, in the app theme) with the message of the error; its close button finishes the screen. */
    fun showErrorView(errorType: Any?) {
        setLoadingVisible(false)
        view<ComposeView>(R.id.player_error).apply {
            setContent { PlayerContentLambda(1, errorType as? ErrorDescriptor ?: GeneralError(), this@PlayerActivity)() }
            visibility = View.VISIBLE
        }
    }

    /** Seeks past the intro, to the episode start cue point, and hides the button. */
    fun onSkipIntro(target: Long? = viewModel.playerStateFlow.value.skipIntroTargetMill) {
        if (target == null) return
        viewModel.eventEmitter.emit("seekTo", mapOf<String, Any>("seekPosition" to target))
        actionHandler?.handleEvent(IntroSegmentEnded.instance)
        view<View>(R.id.skip_intro).visibility = View.GONE
    }

    /** In the next-episode window (seconds) the countdown to the next episode starts, once. */
    fun onPlayheadChanged(positionMillis: Long) {
        val state = viewModel.playerStateFlow.value
        val window = state.bingeWatchingRange ?: return
        if (state.hasNextEpisode && nextEpisodeCountdown == null && (positionMillis / 1000).toInt() in window) {
            val layout = view<ConstraintLayout>(R.id.next_episode_transition_layout)
            layout.visibility = View.VISIBLE
            updateNextEpisodeLayout()
            nextEpisodeCountdown = NextEpisodeCountdown(view(R.id.next_episode_transition_btn), this, layout, COUNTDOWN_MILLIS).also { it.start() }
        }
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        view<View>(R.id.next_episode_transition_layout).visibility = View.GONE
    }

    fun hideNextEpisodeLayouts() {
        cancelCountdown()
        nextEpisodeLayoutOnMediaController.visibility = View.GONE
    }

    /** The next episode's title on the transition layout. */
    fun updateNextEpisodeLayout() {
        view<View>(R.id.next_episode_transition_btn).contentDescription = viewModel.playerStateFlow.value.nextEpisodeTitle
    }

    fun toggleMediaControls() {
        mediaController.eventEmitter.emit(if (mediaController.isShowing) "hideMediaControls" else "showMediaControls")
    }

    /**
     * The captions / audio choice (the track dialog), opened by the captions button and closed by
     * its close button: the rating description stays hidden while it is open.
     */
    fun setTrackSelectionDialogVisibility() {
        isTrackSelectionDialogVisible = !isTrackSelectionDialogVisible
        prController.controllersVisibilityEventListener(if (isTrackSelectionDialogVisible) ShowingTrackSelectionDialogState.instance else TrackSelectionDismissed.instance)
        if (isTrackSelectionDialogVisible) {
            locator.get().track(SubtitlesClickAction)
            configureTrackSelectionDialog()
            trackSelectionDialog.refreshDialogView()
        } else {
            trackSelectionDialog.hideDialogView()
        }
    }

    /** The dialog shows the player state's tracks with the selected ones; a pick switches the track and marks it. */
    fun configureTrackSelectionDialog() {
        val state = viewModel.playerStateFlow.value
        TrackSelectionDialog.configureDialog(
            trackSelectionDialog,
            state.selectedAudioIndex,
            state.selectedSubtitleIndex,
            state.audioTrackItems.filterIsInstance<TrackItem>(),
            state.subtitleTrackItems.filterIsInstance<TrackItem>(),
            onClickClose = { setTrackSelectionDialogVisibility() },
            onClickAudio = { index -> viewModel.selectAudioTrack(index); configureTrackSelectionDialog() },
            onClickSubtitle = { index -> viewModel.selectSubtitleTrack(index); configureTrackSelectionDialog() },
        )
    }

    /** While casting, the local player stops and the cast session plays the current media. */
    fun loadCurrentMedia() {
        setLoadingVisible(false)
        videoView.pause()
        // The media of the player state goes to loadCastMedia (PlayerCastCallback case 0).
        app.navigation3.ActionLambda2(viewModel, app.playback.PlayerCastCallback(this, 0), null).invoke()
    }

    /** The Cast framework's CastState (1 no devices, 2 not connected, 3 connecting, 4 connected). */
    fun onCastStateChanged(state: Int?) {
        handleCastingStatus(this, when (state) {
            1 -> CastingStatus.NO_DEVICE_AVAILABLE
            2 -> CastingStatus.NOT_CONNECTED
            3 -> CastingStatus.CONNECTING
            4 -> CastingStatus.CONNECTED
            else -> CastingStatus.UNKNOWN
        })
    }

    /** When the cast session ends, the media is loaded again for the local player. */
    fun recreatePlayer(state: Int?) {
        Timber.d("recreate VOD player after cast state %s", state)
        viewModel.loadMedia()
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveProfilePreferences()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /** The next-episode countdown: six seconds, the width of the next-episode window. */
        const val COUNTDOWN_MILLIS = 6000L

        @JvmStatic fun getVideoView(activity: PlayerActivity) = activity.videoView

        @JvmStatic fun getBaseVideoView(activity: PlayerActivity): BaseVideoView = activity.videoView

        /** A video is set: the loading view goes, and the selected (preferred) subtitle is put on the player. */
        @JvmStatic fun onVideoDisplayReady(activity: PlayerActivity, event: Event) {
            activity.setLoadingVisible(false)
            activity.viewModel.applySelectedSubtitle()
        }

        @JvmStatic fun onPlayheadChanged(activity: PlayerActivity, event: Event) {
            activity.playerConfiguration.update(event)
            val position = (event.properties[BCSDK_PLAYHEAD_POSITION] as? Number)?.toLong() ?: return
            activity.onPlayheadChanged(position)
            activity.mediaController.currentTimeView.text = position.formatMinSec()
            val target = activity.viewModel.playerStateFlow.value.skipIntroTargetMill
            if (target != null && position >= target) activity.actionHandler?.handleEvent(IntroSegmentEnded.instance)
        }

        /** Continue watching: a media with a watched position starts from it, once. */
        @JvmStatic fun resumeWatchedPosition(activity: PlayerActivity) {
            val position = activity.viewModel.media?.watchedPosition ?: 0L
            if (!activity.resumed && position > 0) {
                activity.resumed = true
                activity.videoView.eventEmitter.emit("seekTo", mapOf<String, Any>("seekPosition" to position))
            }
        }

        /** A seek into the intro lets the skip-intro button follow the controls. */
        @JvmStatic fun onSeekCompleted(activity: PlayerActivity, event: Event) {
            activity.actionHandler?.handleEvent(SeekToSegmentEvent.instance)
        }

        /** A cue point before the end of the intro (the skip target) starts the skip-intro countdown. */
        @JvmStatic fun onCuePointReached(activity: PlayerActivity, event: Event) {
            val target = activity.viewModel.playerStateFlow.value.skipIntroTargetMill ?: return
            if (activity.playerConfiguration.currentPositionLong < target) activity.actionHandler?.handleEvent(SkipIntroStartEvent.instance)
        }

        @JvmStatic fun seekToStart(activity: PlayerActivity) {
            activity.videoView.eventEmitter.emit("seekTo", mapOf<String, Any>("seekPosition" to 0L))
        }

        /** Replay: from the start, playing. */
        @JvmStatic fun restartPlayback(activity: PlayerActivity) {
            seekToStart(activity)
            activity.videoView.start()
        }

        @JvmStatic fun renderState(activity: PlayerActivity, state: PlayerViewState) {
            if (state.skipIntroTargetMill == null) activity.view<View>(R.id.skip_intro).visibility = View.GONE
            if (!state.hasNextEpisode) activity.cancelCountdown()
        }

        /** The title of the media and, for episodes with a next one, the next-episode button. */
        @JvmStatic fun updateControls(activity: PlayerActivity, state: PlayerViewState) {
            activity.mediaController.titleView.text = state.media?.asset?.title ?: ""
            activity.mediaController.nextEpisodeButton.visibility = if (state.hasNextEpisode) View.VISIBLE else View.GONE
        }

        @JvmStatic fun handleCastingStatus(activity: PlayerActivity, status: CastingStatus) {
            val wasConnected = activity.connectionState == CastingStatus.CONNECTED
            activity.connectionState = status
            if (status == CastingStatus.CONNECTED && !wasConnected) activity.loadCurrentMedia()
            if (wasConnected && status != CastingStatus.CONNECTED) activity.recreatePlayer(status.ordinal)
        }

    }
}
