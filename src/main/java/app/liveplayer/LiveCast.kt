package app.liveplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.playback.PlaybackState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import app.cast.CastDelegate
import app.cast2.CastMediaInfos
import org.json.JSONObject
import tv.accedo.elevate.domain.model.DrmToken
import app.cast2.CastMediaMetadata
import app.playback.CastingStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import timber.log.Timber
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel

/**
 * The live player's media-route (Cast) button. It is set up with the Cast framework once its
 * lifecycle resumes; with no Cast framework behind it the button stays as the media router left it.
 */
class ElevateMediaRouteButton(context: Context, attrs: AttributeSet?) : MediaRouteButton(context, attrs), DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        runCatching { CastButtonFactory.setUpMediaRouteButton(context.applicationContext, this) }
            .onFailure { Timber.d("[SBT] Cast button not set up: $it") }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        super.onDetachedFromWindow()
    }
}

/** ScreenConfigLambda cases 11-14: the media-route button, handed to its view's lifecycle. */
@Composable
fun CastButton(modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        // A context the media router cannot theme gets an empty view in the button's place.
        // The button follows its view's lifecycle while attached (ElevateMediaRouteButton.onAttachedToWindow).
        factory = { context -> runCatching<View> { ElevateMediaRouteButton(context, null) }.getOrElse { View(context) } },
    )
}

/**
 * The activity's Cast session state reaches the live player (casting flag and device name; the local
 * player is muted while casting), and on connecting the channel playing goes to the Cast device
 * (startLiveOnCast). Cast devices are not rebuilt, so with no session the load is refused and the
 * local player stays.
 */
@Composable
fun LiveCastEffect(castDelegate: CastDelegate, viewModel: SBTLivePlayerViewModel, viewsManager: LivePlayerStateHolder) {
    val castState by castDelegate.castState.collectAsState()
    val uiState = viewModel.state.collectAsState()
    val mediaState = castDelegate.mediaState.collectAsState()
    // Whether the live player shows after the last cast load (CastSessionCollector).
    val showLivePlayer = remember { mutableStateOf(true) }
    LaunchedEffect(castState) {
        val connected = castState == CastingStatus.CONNECTED
        if (connected || viewModel.state.value.isCasting) {
            viewModel.onEvent(CastStateEvent(connected, castDelegate.castSession?.castDevice?.friendlyName))
        }
        if (connected) startLiveOnCast(castDelegate, viewModel, viewsManager, showLivePlayer, uiState, mediaState)
    }
}

/**
 * CastMediaStarter: the channel playing is loaded on the Cast device from its live edge, through
 * CastSessionCollector; the titles it weighs are the programme's, the receiver's media's and the
 * device's name.
 */
suspend fun startLiveOnCast(
    castDelegate: CastDelegate,
    viewModel: SBTLivePlayerViewModel,
    viewsManager: LivePlayerStateHolder,
    resultState: MutableState<Boolean>,
    uiState: State<PlaybackViewState>,
    mediaState: State<PlaybackState>,
) {
    val media = viewModel.state.value.currentMedia ?: return
    CastMediaStarter(media, viewModel, { mediaInfo ->
        castDelegate.collectCastSession(
            mediaInfo, viewModel, viewsManager, resultState,
            derivedStateOf { uiState.value.title }, derivedStateOf { mediaState.value.mediaItem.title }, derivedStateOf { uiState.value.castingDevice.orEmpty() },
        )
    }, { error -> Timber.d("[SBT] Live cast token failed: $error") }).start()
}

/**
 * Whether the live player shows after a cast load (CastSessionCollector; ComputeVisibilityLambda
 * computes the same from its three states): only once each of the three titles is there.
 */
fun shouldShowLivePlayer(defaultTitle: State<String>, castTitle: State<String>, deviceTitle: State<String>): Boolean =
    defaultTitle.value.isNotBlank() && castTitle.value.isNotBlank() && deviceTitle.value.isNotBlank()

/**
 * The channel shown is cast again (PlaybackStateSyncer when the receiver plays another channel,
 * ViewModelStateCollector): startLiveOnCast with the view model's and the receiver's states.
 * Without a Cast delegate nothing is cast.
 */
suspend fun collectLastChannelFlow(
    resultState: MutableState<Boolean>,
    heroState: State<LivePlayerViewState>,
    uiState: State<PlaybackViewState>,
    contentState: State<LivePlayerViewState>,
    mediaState: State<PlaybackState>,
    playerState: LivePlayerStateHolder,
    viewModel: SBTLivePlayerViewModel,
    dataSource: CastDelegate?,
) {
    if (dataSource != null) startLiveOnCast(dataSource, viewModel, playerState, resultState, uiState, mediaState)
}

/** The cast media info with the DRM token (its fields by name) as the stream config; none without a token. */
fun CastMediaInfos.buildMediaInfo(metadata: CastMediaMetadata, token: DrmToken?) = buildMediaInfo(
    token?.let { JSONObject().put("token", it.token).put("sessionId", it.sessionId).put("userId", it.userId) }, metadata)
