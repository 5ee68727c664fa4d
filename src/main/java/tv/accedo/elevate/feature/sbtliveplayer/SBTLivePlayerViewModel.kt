/*
 * Holds the live player screen: an ExoPlayer built in init on the main looper and exposed as a
 * StateFlow, and a PlaybackViewState flow that every UI change passes through updateState. Screen
 * actions arrive through onEvent and picture-in-picture signals through onPipEvent. Starting a
 * channel goes through startLive, which asks the Brightcove catalog for the video and hands that
 * result, with a DRM source flow, to a coroutine observer. Activity lifecycle callbacks pause,
 * stop or release the player. Every PiP path checks pipController, which a PipSetupEvent sets, so
 * PiP events have no effect before that.
 */
package tv.accedo.elevate.feature.sbtliveplayer

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.playback.CatalogVideoListener
import app.cast2.PictureInPictureHelper
import app.cast2.PlayerEventListener
import app.error.GeneralError
import app.flow.ActionHandler
import app.flow.AppConfigFlowProvider
import app.flow.EmptyCheckedFetchFlow
import app.utils.Helpers
import app.liveplayer.ModelHolder
import app.liveplayer.AspectRatioChange
import app.liveplayer.CastStateEvent
import app.liveplayer.PipSetupEvent
import app.moviedetail.FavoriteTrackingLambda
import app.liveplayer.hideMedia
import app.brightcove.serializer.RetryBlock
import androidx.media3.common.Player
import app.liveplayer.unlockMuteButton
import app.di.MultiLambda
import app.liveplayer.LiveMediaObserver
import app.liveplayer.LiveSourceFactory
import app.liveplayer.MediaLoadStarter
import app.liveplayer.NoOpEvent
import app.liveplayer.OnCloseRequestEvent
import app.liveplayer.OnMuteRequestEvent
import app.liveplayer.OnUserLeaveHintEvent
import app.liveplayer.PictureInPictureModeChanged
import app.liveplayer.PlayButtonClick
import app.liveplayer.PlayMediaEvent
import app.liveplayer.PlayerEvent
import app.liveplayer.PlaybackViewState
import app.liveplayer.ProfileChanged
import app.liveplayer.ResumeMediaRequest
import app.liveplayer.SoundButtonClick
import app.navigation2.NavOptionsLambda
import kotlinx.coroutines.sync.Mutex
import app.utils.PipEvent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import app.liveplayer.LiveProgramPoller
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.accedo.elevate.domain.extension.getLocalTimeStringForProgram
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.device.DeviceType

/**
 * catalogLazy is resolved only inside startLive, so the catalog is not built until a channel is
 * loaded.
 */
class SBTLivePlayerViewModel(
    application: Application,
    deviceType: DeviceType,
    private val catalogLazy: Lazy<Catalog>,
    appConfigFlowProvider: AppConfigFlowProvider,
    private val actionHandler: ActionHandler,
    val dispatcher: CoroutineDispatcher
) : AndroidViewModel(application), DefaultLifecycleObserver {

    private val application: Application = application
    /**
     * The positional arguments follow PlaybackViewState's constructor order: empty strings, no
     * current media or profile, and a default GeneralError. A new field in that constructor means
     * this call must change too.
     */
    private val _state = MutableStateFlow(
        PlaybackViewState(
            "", "", "", null, true, false, true, false, deviceType, null, null,
            GeneralError(), false, false, 0, "", false, false
        )
    )
    
    val state: StateFlow<PlaybackViewState> = _state.asStateFlow()

    /**
     * _player is assigned in init rather than inline. Nothing here replaces its value, so player
     * and _player always hold the same ExoPlayer instance.
     */
    private val _player: MutableStateFlow<ExoPlayer>
    val player: StateFlow<ExoPlayer>

    var pipController: PictureInPictureHelper? = null
    var reloadJob: Job? = null
    private var lastPosition: Long = 0
    @JvmField var retryCount: Int = 0
    @JvmField var delayMillis: Long = 1000L
    private val configFlow: StateFlow<Pair<*, ApplicationConfiguration>> = appConfigFlowProvider.observeConfiguration()
    /**
     * Starts as Pair("0", "0") and is replaced by the ratio of each AspectRatioChange; sessionPair
     * exposes it.
     */
    var channelIds: Pair<*, *> = Pair("0", "0")
    lateinit var analyticsAdapter: ModelHolder
    /**
     * Delegates to the lateinit analyticsAdapter, so reading modelHolder before assignment throws
     * UninitializedPropertyAccessException, just as analyticsAdapter itself does.
     */
    var modelHolder: ModelHolder by this::analyticsAdapter
    private val lock = Mutex()

    /**
     * Property initialisers and init run top to bottom, so this listener exists before init
     * attaches it to the new player.
     */
    private val playerListener = PlayerEventListener(this, 1)

    // The names the live-player collaborators use for the members above.
    val playUiState get() = state
    val config get() = configFlow
    val configState get() = configFlow
    val drmRepository get() = actionHandler
    val context get() = application
    val sessionPair get() = channelIds
    val reloadDelay get() = delayMillis
    @JvmField val retryBaseDelay = 1000L
    /**
     * Built on first access only, from the application context.
     */
    val playerFactory by lazy { LiveSourceFactory(application) }
    val playbackViewState get() = _state
    val castMediaInfoBuilder get() = app.cast2.CastMediaInfos
    /**
     * Delegates to programTimeRange, which joins the formatted start and end times with " - ".
     */
    fun airTimeInterval(program: Program) = programTimeRange(program)

    /** The live reload task (ProgramListLoader): keeps the programme on air in the view state. */
    suspend fun liveProgramPoller(programs: List<Program>?, program: Program) =
        coroutineScope { LiveProgramPoller(programs, program, this@SBTLivePlayerViewModel)(this) }

    /**
     * Both JvmName-renamed overloads below end here as well, so every state change goes through
     * _state.updateAndGet.
     */
    fun update(block: (PlaybackViewState) -> PlaybackViewState) = updateState(block)

    /** The merged Java lambda is a raw Function1; its playback-state cases return a PlaybackViewState. */
    @JvmName("updateStateWith")
    fun updateState(block: NavOptionsLambda): PlaybackViewState = updateState { block.invoke(it) as PlaybackViewState }

    /** MultiLambda's playback-state case (13, the profile) returns a PlaybackViewState. */
    @JvmName("updateStateWithMulti")
    fun updateState(block: MultiLambda): PlaybackViewState = updateState { block.invoke(it) as PlaybackViewState }

    /** Before a sound-button click (ViewModelAction 0): the user has used the sound button. */
    fun prepareSoundToggle() {
        updateState(unlockMuteButton())
    }

    /** Mutes or unmutes the live player, as the sound button does (ViewModelAction variant 0). */
    fun toggleMute() {
        app.liveplayer.ViewModelAction(this, 0).invoke()
    }

    /** NavOptionsLambda 4: showMedia on when loading starts, and isPlaying follows. */
    fun setLoading(isLoading: Boolean) {
        updateState(NavOptionsLambda(isLoading, 4))
    }

    /**
     * Simply forwards to startLive, so a Media that is not a LiveMedia throws ClassCastException
     * there.
     */
    fun reloadMedia(media: Media) = startLive(media)

    /** After a player error: reloads the current media once [delayMillis] has passed. */
    fun retry() {
        // With no current media there is nothing to reload, and the call does nothing.
        val media = _state.value.currentMedia ?: return
        // Cancelling the previous job keeps a single MediaLoadStarter running when retries come in
        // quickly.
        reloadJob?.cancel()
        // Launched in viewModelScope, so a pending reload is cancelled when the ViewModel is
        // cleared.
        reloadJob = viewModelScope.launch { MediaLoadStarter(this@SBTLivePlayerViewModel, media).start() }
    }

    override fun onCleared() {
        // The listener is detached before release, so the released player delivers no more
        // callbacks to this ViewModel.
        player.value.removeListener(playerListener)
        _player.value.release()
    }

    /**
     * onCreate, onPause and onStart do nothing; only resume, stop and destroy act on the player.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.Forest.d("[SBT] Activity onDestroy")
        // Releases the player when the owner is not an Activity or is really finishing. During a
        // configuration change such as rotation the player is kept.
        if ((owner as? Activity)?.isChangingConfigurations != true) {
            _player.value.release()
        }

        // Guards the lateinit access when analytics was never set up.
        if (::analyticsAdapter.isInitialized) {
            Timber.Forest.d("[NPAW] Removing Adapter")
            analyticsAdapter.handler?.Y0(true)
            // With the handler cleared, a later AspectRatioChange builds a fresh one.
            analyticsAdapter.handler = null
        }
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) {
        Timber.Forest.d("[SBT] Activity onResume")
        // Every resume applies NavOptionsLambda case 3 with false; NoOpEvent applies the same case
        // with true.
        updateState(NavOptionsLambda(false, 3));
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Timber.Forest.d("[SBT] Activity onStop")
        // VOD playback is stopped outright, which leaves the player idle. Live playback is only
        // paused, so resumeOrStartPlayback later finds it ready and just sets playWhenReady to
        // true.
        if (_state.value.isVODPlaying) {
            _player.value.stop()
        } else {
            _player.value.playWhenReady = false
        }
        // PiP stays off while the activity is stopped.
        setPipEnabled(false)
    }

    init {
        val builder = ExoPlayer.Builder(application.applicationContext)
        val mainLooper = Looper.getMainLooper()
        // ExoPlayer must be used from its application looper's thread, so every call in this class
        // is expected on the main thread.
        builder.setLooper(mainLooper)

        val exoPlayer = builder.build()
        // playWhenReady is set before any media exists, so media loaded later starts as soon as it
        // is ready, without a separate play call.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        exoPlayer.addListener(playerListener)

        _player = MutableStateFlow(exoPlayer)
        player = _player.asStateFlow()
    }

    /**
     * Dispatches on the event type. Data events are checked with is, singleton events with
     * equality, and an event that matches no branch is ignored.
     */
    fun onEvent(event: PlayerEvent) {
        val currentPlayer = _player
        if (event is AspectRatioChange) {
            // Recorded on every AspectRatioChange, even when analytics is not initialised.
            channelIds = event.ratio
            if (::analyticsAdapter.isInitialized) {
                val context = application.applicationContext
                val value = currentPlayer.value
                val value2 = state.value.currentProfile
                
                // The handler is created once and reused until onDestroy clears it.
                if (analyticsAdapter.handler == null) {
                    Timber.Forest.d("[NPAW] Starting")
                    val npawPlugin = ua.g_2(analyticsAdapter.source.buildMetadata(null, value2), context)
                    analyticsAdapter.handler = npawPlugin
                    npawPlugin.g1(Helpers.findActivity(context))
                    
                    analyticsAdapter.handler?.h1(qa.a(value))
                }
            }
        } else if (event is PlayMediaEvent) {
            // A new media selection starts with position and retry count back at zero.
            lastPosition = 0
            retryCount = 0

            // channelId stays "" when nothing is current. The asset casts assume Program assets
            // and throw otherwise.
            var channelId = ""
            if (state.value.currentMedia != null) {
                val asset = state.value.currentMedia?.asset as Program
                channelId = asset.channelId
            }
            val newChannelId = (event.media.asset as Program).channelId

            // Picking the channel that is already current does nothing at all, and the player
            // keeps running.
            if (channelId != newChannelId) {
                val value = player.value
                value.stop()
                if (event.media != state.value.currentMedia || !currentPlayer.value.isPlaying) {
                    // clearError = true drops any error left from the previous channel before the
                    // new one loads.
                    updateState(hideMedia(clearError = true));
                    startLive(event.media)
                }
            }
        } else if (event is ProfileChanged) {
            updateState(MultiLambda(event.profile, 13))
        } else if (event is CastStateEvent) {
            val name = event.deviceName ?: ""
            val isCasting = event.isCasting
            // The casting flag is written first, so setPipEnabled below already reads the new
            // isCasting value.
            updateState { FavoriteTrackingLambda(isCasting, name, 3).invoke(it) as PlaybackViewState }
            if (isCasting) {
                val exo = currentPlayer.value
                // Local audio is silenced while casting.
                exo.volume = 0.0f
                setPipEnabled(false)
            } else {
                val exo = currentPlayer.value
                // Volume comes back only if it was zeroed and the user has not muted. For example,
                // volume 0.0 with isMuted false becomes 1.0, while isMuted true keeps it at 0.0.
                if (exo.volume == 0.0f && !state.value.isMuted) {
                    currentPlayer.value.volume = 1.0f
                }
            }

            // PiP comes back only when casting has ended and local playback is running.
            if (!isCasting && currentPlayer.value.isPlaying) {
                setPipEnabled(true)
            }
        } else if (event == SoundButtonClick.INSTANCE) {
            val exo = currentPlayer.value
            // Despite its name, this holds the volume. Exactly 0.0 becomes 1.0, and any other
            // level, such as 0.5, becomes 0.0.
            val isMuted = exo.volume
            if (isMuted == 0.0f) {
                currentPlayer.value.volume = 1.0f
            } else {
                currentPlayer.value.volume = 0.0f
            }
            // unlockMuteButton is applied only while the state's isMuted is false.
            if (!state.value.isMuted) {
                updateState(unlockMuteButton());
            }
        } else if (event == PlayButtonClick.INSTANCE) {
            val value = currentPlayer.value
            value.play()
        } else if (event == ResumeMediaRequest.INSTANCE) {
            // Same reset as PlayMediaEvent before resuming.
            lastPosition = 0
            retryCount = 0
            resumeOrStartPlayback()
        } else if (event == OnCloseRequestEvent.INSTANCE) {
            val exo = currentPlayer.value
            exo.stop()
            setPipEnabled(false)
        } else if (event == OnMuteRequestEvent.INSTANCE) {
            val exo = currentPlayer.value
            exo.volume = 0.0f
        } else if (event is NoOpEvent) {
            updateState(NavOptionsLambda(true, 3));
        }
    }

    /**
     * Does nothing below API 26 or without a pipController. The flag is forced false while
     * casting, so setPipEnabled(true) during a cast still disables PiP.
     */
    fun setPipEnabled(isEnabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pictureInPictureHelper = pipController
            if (pictureInPictureHelper != null) {
                pictureInPictureHelper.isPictureInPictureEnabled = isEnabled && !_state.value.isCasting
            }
        }
    }

    /**
     * MutableStateFlow.updateAndGet may run block more than once when updates race, so blocks
     * passed here must have no side effects.
     */
    fun updateState(block: (PlaybackViewState) -> PlaybackViewState): PlaybackViewState = this._state.updateAndGet(block)

    fun onPipEvent(event: PipEvent) {
        if (event is PictureInPictureModeChanged) {
            val pictureInPictureHelper = pipController
            if (pictureInPictureHelper != null) {
                val activity = pictureInPictureHelper.activity
                // Entering PiP needs the feature and the enabled flag; leaving needs only the
                // feature, so the receiver registration and listener here pair up with their
                // removal below even if the flag changed while in PiP.
                if (activity.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_PICTURE_IN_PICTURE
                    ) && (pictureInPictureHelper.isPictureInPictureEnabled || !event.isInPictureInPictureMode)) {
                    val receiver = pictureInPictureHelper.receiver
                    val listener = pictureInPictureHelper.playerListener
                    val pipPlayer = pictureInPictureHelper.player
                    if (event.isInPictureInPictureMode) {
                        // Not exported, so other apps cannot deliver broadcasts to this receiver
                        // while in PiP.
                        ContextCompat.registerReceiver(
                            activity,
                            receiver,
                            IntentFilter("ACTION_MEDIA_CONTROL"),
                            ContextCompat.RECEIVER_NOT_EXPORTED
                        )
                        pipPlayer.addListener(listener)
                        // The params are rebuilt on entry, so they reflect the player as it is at
                        // that moment.
                        activity.setPictureInPictureParams(pictureInPictureHelper.buildPictureInPictureParams())
                    } else {
                        pipPlayer.removeListener(listener)
                        activity.unregisterReceiver(receiver)
                    }
                }
            }
        } else if (event == OnUserLeaveHintEvent.INSTANCE) {
            val pictureInPictureHelper = this.pipController
            if (pictureInPictureHelper != null) {
                val activity = pictureInPictureHelper.activity
                // A user leave hint enters PiP automatically, but only with the system feature and
                // the enabled flag.
                if (!activity.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_PICTURE_IN_PICTURE
                    ) || !pictureInPictureHelper.isPictureInPictureEnabled) {
                    return
                }
                if (!activity.isInPictureInPictureMode) {
                    val pipPlayer = pictureInPictureHelper.player
                    val state = pipPlayer.playbackState
                    // 3 and 2 are Player.STATE_READY and STATE_BUFFERING. An idle or ended player
                    // does not enter PiP.
                    if (state == 3 || state == 2) {
                        activity.enterPictureInPictureMode(pictureInPictureHelper.buildPictureInPictureParams())
                    }
                }
            }
        } else if (event is PipSetupEvent) {
            // The helper is built once; later PipSetupEvents only re-enable PiP.
            if (pipController == null) {
                val value = player.value
                val context = event.context
                // Below API 26 no activity is looked up, so pipController stays null and every
                // later PiP event has no effect.
                val activity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Helpers.findActivity(context)
                } else {
                    null
                }
                pipController = if (activity != null) {
                    PictureInPictureHelper(activity, value)
                } else {
                    null
                }
            }
            // Runs whether or not the helper already existed.
            setPipEnabled(true)
        }
    }


    fun startLive(media: Media) {
        // Non-live media throws ClassCastException here.
        val liveMedia = media as LiveMedia
        val asset = liveMedia.asset
        val drmAssetId = asset.drmAssetId
        // With no profile, an empty parent user id is used.
        val parentUserId = _state.value.currentProfile?.parentUserId ?: ""
        val channelId = asset.channelId
        val source = EmptyCheckedFetchFlow(drmAssetId, actionHandler, parentUserId)()

        // Starts null; CatalogVideoListener is given it for the catalog result, and
        // LiveMediaObserver reads it alongside the DRM source.
        val videoFlow = MutableStateFlow<String?>(null)

        // The JWT is read from the configuration current at call time; a StateFlow always has a
        // value.
        val authToken = configFlow.value.second.playbackConfiguration.playbackJwt
        val requestConfig = HttpRequestConfig.Builder()
            .setBrightcoveAuthorizationToken(authToken)
            .build()

        // The channel id is used as the catalog video id, and the request carries the playback
        // JWT.
        catalogLazy.get().findVideoByID(channelId, requestConfig, CatalogVideoListener(1, videoFlow, this))

        // Each call launches a new observer in viewModelScope, tied to the ViewModel's lifetime.
        viewModelScope.launch { LiveMediaObserver(source, videoFlow, this@SBTLivePlayerViewModel, media, asset, liveMedia).observe() }
    }

    fun resumeOrStartPlayback() {
        val state = _state.value
        val media = state.currentMedia
        // Nothing happens when there is no media or the media is hidden.
        if (media == null || !state.showMedia) {
            return
        }
        val value = this._player.value
        val startPlayerState = value.playbackState
        // Ready but paused, as onStop leaves live playback: playback resumes in place.
        if (startPlayerState == 3 && !value.playWhenReady) {
            value.playWhenReady = true
        } else if (startPlayerState == 1) {
            viewModelScope.launch {
                startLive(media)
            }
        } else if (startPlayerState == 2) {
            Timber.Forest.d("[SBT] Resuming Media")
            updateState(hideMedia(clearError = false))
            val exo = this._player.value
            exo.prepare()
        } else {
            Timber.Forest.d("[SBT] No Playback Action")
        }
        // Every path past the early return re-enables PiP, subject to the casting check in
        // setPipEnabled.
        setPipEnabled(true)
    }

    fun resetState() {
        // MutableStateFlow.update may retry the block under contention, so RetryBlock must stay
        // free of side effects.
        _state.update { state ->
            RetryBlock(
                Player.STATE_IDLE, 1
            ).invoke(state) as PlaybackViewState
        }
    }

    companion object {
        @JvmStatic
        fun programTimeRange(mediaAsset: Program): String =
            mediaAsset.startTime.getLocalTimeStringForProgram() +
                " - " +
                mediaAsset.endTime.getLocalTimeStringForProgram()
    }
}
