package app.liveplayer

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.core.app.OnPictureInPictureModeChangedProvider
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.error.GeoBlockError
import app.utils.Helpers
import br.com.sbt.mais.R
import coil.compose.AsyncImage
import player.PlayerConfig
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/** How long the player controls stay up after a tap. */
private const val CONTROLS_DELAY_MILLIS = 5_000L

/**
 * The hero live player of the channel page: the stream of [viewModel] in a 16:9 box with its
 * controls, the geo-block and error message in its place when the stream is refused, and the
 * full-screen player while the state holder is in full screen.
 */
@Composable
fun LivePlayer(
    profile: Profile,
    viewsManager: LivePlayerStateHolder,
    viewModel: SBTLivePlayerViewModel,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsState()
    val holderState by viewsManager.getState().collectAsState()
    val viewState = holderState as LivePlayerViewState
    val context = LocalContext.current

    // ProfileUpdateLambda: the player reports with the active profile.
    LaunchedEffect(profile) { ProfileUpdateLambda(viewModel, profile, null).invokeSuspend(Unit) }
    // The player view is on screen: picture-in-picture is set up from its activity.
    LaunchedEffect(Unit) { viewModel.onPipEvent(PipSetupEvent(context)) }
    ResumeOnStart(viewModel)

    val isHero = viewState.containerType == HeroScreen.INSTANCE
    // A minimised or closed player (profile menu, web sign-in, close) stops until the hero plays
    // again, and then resumes.
    LaunchedEffect(isHero, viewState.stopLivePlayback) {
        if (isHero && viewState.stopLivePlayback) viewModel.player.value.playWhenReady = false
        else if (isHero) resumeLivePlayback(viewModel)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.Black)
            .testTag("live_player"),
        contentAlignment = Alignment.Center,
    ) {
        if (isHero && !viewState.isFullScreen) {
            PlayerContainer(viewModel, viewsManager, fullScreen = false)
        }
    }
    if (viewState.isFullScreen) {
        FullScreenPlayer(viewModel, viewsManager, viewState.orientation)
    }
}

/**
 * LifecycleEffect 1: each time the screen starts again while no VOD plays, live playback resumes
 * (PlaybackLifecycleObserver); the observer goes when the player leaves.
 */
@Composable
private fun ResumeOnStart(viewModel: SBTLivePlayerViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    DisposableEffect(lifecycleOwner, viewModel) { LifecycleEffect(lifecycleOwner, viewModel, context, 1).invoke(this) as DisposableEffectResult }
}

/** ActionInvoker RESUME (`KIND_RESUME_LIVE_PLAYBACK`). */
fun resumeLivePlayback(viewModel: SBTLivePlayerViewModel) {
    val state = viewModel.state.value
    if (state.errorType !is GeoBlockError && state.currentMedia != null) {
        viewModel.onEvent(ResumeMediaRequest.INSTANCE)
    }
}

/** The player surface with its overlay, shared by the hero and the full-screen player. */
@Composable
private fun PlayerContainer(
    viewModel: SBTLivePlayerViewModel,
    viewsManager: LivePlayerStateHolder,
    fullScreen: Boolean,
) {
    val state by viewModel.state.collectAsState()
    val player by viewModel.player.collectAsState()
    val soundOn = playerSoundOn(player)
    val controlsVisible = remember { mutableStateOf(true) }
    val inPip = isInPictureInPicture()
    LaunchedEffect(controlsVisible.value) { ControlsAutoHide(CONTROLS_DELAY_MILLIS, controlsVisible) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { controlsVisible.value = !controlsVisible.value },
        contentAlignment = Alignment.Center,
    ) {
        if (state.isError) {
            PlayerErrorView(state)
        } else {
            ExoPlayerView(
                player = player,
                modifier = Modifier.fillMaxSize(),
                onPlayerView = { view, width, height -> if (!fullScreen) attachHeroView(viewsManager, viewModel, view, width, height) },
            )
            if (!state.showMedia || state.playBackState == Player.STATE_BUFFERING) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
            if (state.isCasting) {
                Text(
                    text = stringResource(R.string.live_casting_to, state.castingDevice),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // Picture-in-picture shows the picture only.
        if (controlsVisible.value && !inPip) {
            PlayerOverlay(
                modifier = Modifier.fillMaxSize(),
                fullScreen = fullScreen,
                soundEnabled = soundOn,
                event = { viewModel.onEvent(it as PlayerEvent) },
                onFullScreenTransition = { viewsManager.updateHeroPlayback(!fullScreen) },
                channelName = state.currentChannelName,
                title = state.title,
                programTime = state.programTime,
                rating = state.parentalRating,
            )
        }
    }
}

/** Whether [player] has its sound on, following its volume (the live stream starts muted). */
@Composable
private fun playerSoundOn(player: Player): Boolean {
    val soundOn = remember(player) { mutableStateOf(player.volume > 0f) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onVolumeChanged(volume: Float) {
                soundOn.value = volume > 0f
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    return soundOn.value
}

/**
 * AutoPlayLambda: the first time the hero view is laid out, the state holder records the hero
 * route and this view, and the view model gets the view's size (which starts the NPAW plugin).
 */
private fun attachHeroView(
    viewsManager: LivePlayerStateHolder,
    viewModel: SBTLivePlayerViewModel,
    view: PlayerView,
    width: Int,
    height: Int,
) {
    val viewState = mutableStateOf(viewsManager.getState().value as LivePlayerViewState)
    AutoPlayLambda(viewsManager, view, viewModel, viewState, mutableIntStateOf(width), mutableIntStateOf(height), null).invokeSuspend(Unit)
}

/**
 * Media3's PlayerView showing [player], without its own controller (the overlay draws the
 * controls). [onPlayerView] gets the view and its size once it is laid out.
 */
@Composable
fun ExoPlayerView(
    player: Player?,
    modifier: Modifier = Modifier,
    onPlayerView: (PlayerView, Int, Int) -> Unit = { _, _, _ -> },
    config: PlayerConfig = PlayerConfig(),
) {
    val onLaidOut by rememberUpdatedState(onPlayerView)
    val viewHolder = remember { mutableStateOf<PlayerView?>(null) }
    AndroidView(
        modifier = modifier.onSizeChanged { size ->
            val view = viewHolder.value
            if (view != null && size.width > 0 && size.height > 0) onLaidOut(view, size.width, size.height)
        },
        factory = { context ->
            PlayerView(context).apply {
                useController = config.useController
                resizeMode = config.resizeMode
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                viewHolder.value = this
            }
        },
        update = { view -> if (view.player !== player) view.player = player },
        onRelease = { view -> view.player = null },
    )
}

/** The shape PlayerControlsContent calls: [player] set up by [config]. */
@Composable
fun ExoPlayerView(player: Player?, config: PlayerConfig, modifier: Modifier = Modifier) =
    ExoPlayerView(player, modifier, config = config)

/** The message in place of the picture: the geo-block text, or the general error. */
@Composable
private fun PlayerErrorView(state: PlaybackViewState) {
    Text(
        text = stringResource(state.errorType.resId),
        color = Color.White,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.padding(24.dp).testTag(if (state.errorType is GeoBlockError) "geo_block" else "player_error"),
    )
}

/**
 * Over the picture: a scrim with the channel and programme at the top and the sound and
 * full-screen buttons at the bottom.
 */
@Composable
fun PlayerOverlay(
    modifier: Modifier,
    fullScreen: Boolean,
    soundEnabled: Boolean,
    event: (Any?) -> Unit,
    onFullScreenTransition: () -> Unit,
    channelName: String = "",
    title: String = "",
    programTime: String = "",
    rating: ParentalRating? = null,
) {
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent, Color.Black.copy(alpha = 0.6f)))
        )
    ) {
        ChannelInfo(
            channelName = channelName,
            title = title,
            fullScreen = fullScreen,
            modifier = Modifier.align(Alignment.TopStart).padding(12.dp),
        )
        CastButton(Modifier.align(Alignment.TopEnd).padding(4.dp).size(48.dp))
        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProgramInfo(programTime = programTime, rating = rating, modifier = Modifier.weight(1f).padding(start = 8.dp))
            FullScreenControls(
                fullScreen = fullScreen,
                onFullScreenTransition = onFullScreenTransition,
                onSoundButtonClicked = { event(SoundButtonClick.INSTANCE) },
                soundEnabled = soundEnabled,
            )
        }
    }
}

/** The channel's name above the programme's title. */
@Composable
fun ChannelInfo(channelName: String, title: String, fullScreen: Boolean, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = channelName, color = Color.White, style = MaterialTheme.typography.labelMedium)
        Text(
            text = title,
            color = Color.White,
            style = if (fullScreen) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The programme's air time and its rating badge. */
@Composable
fun ProgramInfo(programTime: String, rating: ParentalRating?, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (rating != null) {
            Icon(
                painter = painterResource(rating.icon),
                contentDescription = rating.title,
                tint = Color.Unspecified,
                modifier = Modifier.size(20.dp),
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(text = programTime, color = Color.White, style = MaterialTheme.typography.bodySmall)
    }
}

/** The sound button and the full-screen button, side by side. */
@Composable
fun FullScreenControls(
    fullScreen: Boolean,
    onFullScreenTransition: () -> Unit,
    onSoundButtonClicked: () -> Unit,
    soundEnabled: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        SoundButton(Modifier, onSoundButtonClicked, soundEnabled)
        FullScreenButton(Modifier, onFullScreenTransition, fullScreen)
    }
}

/** Mutes and unmutes the player; the icon shows the sound as it is. */
@Composable
fun SoundButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    IconButton(onClick = onClick, modifier = modifier.testTag("sound_button")) {
        Icon(
            painter = painterResource(if (enabled) R.drawable.ic_volume_on else R.drawable.ic_volume_off),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/** Enters full screen, or leaves it when [enabled] (already full screen). */
@Composable
fun FullScreenButton(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
    IconButton(onClick = onClick, modifier = modifier.testTag("fullscreen_button")) {
        Icon(
            painter = painterResource(if (enabled) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * The full-screen player: a window over the app with the same picture and controls, turned to
 * the holder's orientation; back leaves full screen.
 */
@Composable
private fun FullScreenPlayer(
    viewModel: SBTLivePlayerViewModel,
    viewsManager: LivePlayerStateHolder,
    orientation: Orientation,
) {
    val activity = Helpers.findActivity(LocalContext.current)
    DisposableEffect(activity, orientation) {
        val previous = activity?.requestedOrientation
        if (activity != null) setPlayerOrientation(activity, orientation == Orientation.LANDSCAPE, viewsManager.deviceType)
        onDispose { if (previous != null) activity.requestedOrientation = previous }
    }
    Dialog(
        onDismissRequest = { viewsManager.updateHeroPlayback(false) },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        Box(Modifier.fillMaxSize().background(Color.Black).testTag("live_player_fullscreen")) {
            PlayerContainer(viewModel, viewsManager, fullScreen = true)
        }
    }
}

/** Whether the activity is in picture-in-picture mode, as the activity reports it. */
@Composable
private fun isInPictureInPicture(): Boolean {
    val activity = Helpers.findActivity(LocalContext.current)
    val inPip = remember { mutableStateOf(activity?.isInPictureInPictureMode == true) }
    DisposableEffect(activity) {
        val listener = Consumer<PictureInPictureModeChangedInfo> { inPip.value = it.isInPictureInPictureMode }
        val provider = activity as? OnPictureInPictureModeChangedProvider
        provider?.addOnPictureInPictureModeChangedListener(listener)
        onDispose { provider?.removeOnPictureInPictureModeChangedListener(listener) }
    }
    return inPip.value
}

/**
 * The mini player of the main shell, shown while the state holder has the player minimised
 * (another page than the channel page): the picture, the programme on air, mute and close. A tap
 * goes back to the channel page that holds the hero player.
 */
@Composable
fun MiniLivePlayer(
    viewsManager: LivePlayerStateHolder,
    viewModel: SBTLivePlayerViewModel,
    onMiniPlayerClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val holderState by viewsManager.getState().collectAsState()
    val viewState = holderState as LivePlayerViewState
    val heroRoute = viewState.heroPlayerRoute
    if (viewState.containerType != MiniScreen.INSTANCE || heroRoute.isNullOrEmpty()) return
    val state by viewModel.state.collectAsState()
    val player by viewModel.player.collectAsState()
    val soundOn = playerSoundOn(player)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { onMiniPlayerClick(heroRoute) }
            .testTag("mini_player"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.aspectRatio(16f / 9f).fillMaxHeight().background(Color.Black)) {
            if (!state.isError) ExoPlayerView(player, Modifier.fillMaxSize())
        }
        LiveProgramInfo(
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            title = state.title,
            channelName = state.currentChannelName,
            schedule = state.programTime,
        )
        IconButton(onClick = { viewModel.onEvent(SoundButtonClick.INSTANCE) }) {
            Icon(
                painter = painterResource(if (soundOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        IconButton(onClick = { closePlayer(viewModel, viewsManager) }, modifier = Modifier.testTag("mini_player_close")) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** The mini player's text: the programme's title, the channel and the air time. */
@Composable
fun LiveProgramInfo(modifier: Modifier, title: String, channelName: String, schedule: String) {
    Column(modifier = modifier) {
        Text(title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text("$channelName  $schedule", style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The shape PlayerControlsContent calls: the programme's image beside its title, description and air time. */
@Composable
fun LiveProgramInfo(modifier: Modifier, title: String, description: String, imageUrl: String, schedule: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (imageUrl.isNotEmpty()) {
            AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.size(40.dp).padding(end = 8.dp))
        }
        Column {
            Text(title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (description.isNotEmpty()) {
                Text(description, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Text(schedule, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * ActionInvoker CLOSE: the player stops (and PiP with it), and the state holder takes the player
 * back to the hero container with live playback stopped, so the mini player goes away.
 */
fun closePlayer(viewModel: SBTLivePlayerViewModel, viewsManager: LivePlayerStateHolder) {
    viewModel.onEvent(OnCloseRequestEvent.INSTANCE)
    viewsManager.minimize(true)
}

/** The shape PlayerControlsContent calls: the player closes, and its cast and controls flags go off. */
fun closePlayer(viewModel: SBTLivePlayerViewModel, viewsManager: LivePlayerStateHolder, castState: MutableState<Boolean>, controlsState: MutableState<Boolean>) {
    closePlayer(viewModel, viewsManager)
    castState.value = false
    controlsState.value = false
}

/** The shape FullScreenControlsLambda calls: enabled is the sound button's state. */
@Composable
fun FullScreenControls(fullScreen: Boolean, onFullScreenTransition: () -> Unit, onSoundButtonClicked: () -> Unit, delayMillis: Long, enabled: Boolean) =
    FullScreenControls(fullScreen, onFullScreenTransition, onSoundButtonClicked, enabled)

/** The shape ChannelInfoLambda calls: the channel row with its controls; the sound button sends SoundButtonClick. */
@Composable
fun ChannelInfo(channelName: String, title: String, fullScreen: Boolean, enabled: Boolean, delayMillis: Long, onFullScreenTransition: () -> Unit, event: (Any?) -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        ChannelInfo(channelName, title, fullScreen, Modifier.weight(1f))
        FullScreenControls(fullScreen, onFullScreenTransition, { event(SoundButtonClick.INSTANCE) }, delayMillis, enabled)
    }

/** The shape ProgramInfoLambda calls: the channel row, with its controls only when enabled. */
@Composable
fun ProgramInfo(title: String, channelName: String, fullScreen: Boolean, soundEnabled: Boolean, enabled: Boolean, event: (Any?) -> Unit, onFullScreenTransition: () -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        ChannelInfo(channelName, title, fullScreen, Modifier.weight(1f))
        if (enabled) FullScreenControls(fullScreen, onFullScreenTransition, { event(SoundButtonClick.INSTANCE) }, soundEnabled)
    }
