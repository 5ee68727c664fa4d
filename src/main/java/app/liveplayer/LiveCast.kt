package app.liveplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
}

/** ScreenConfigLambda cases 11-14: the media-route button, handed to its view's lifecycle. */
@Composable
fun CastButton(modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        // A context the media router cannot theme gets an empty view in the button's place.
        factory = { context -> runCatching<View> { ElevateMediaRouteButton(context, null) }.getOrElse { View(context) } },
        update = { button ->
            if (button is ElevateMediaRouteButton) button.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(button)
        },
    )
}

/**
 * CastSessionCollector: the activity's Cast session state reaches the live player (casting flag and
 * device name; the local player is muted while casting), and on connecting the channel playing
 * goes to the Cast device (CastMediaStarter). Cast devices are not rebuilt, so with no session the
 * load is refused and the local player stays.
 */
@Composable
fun LiveCastEffect(castDelegate: CastDelegate, viewModel: SBTLivePlayerViewModel) {
    val castState by castDelegate.castState.collectAsState()
    LaunchedEffect(castState) {
        val connected = castState == CastingStatus.CONNECTED
        if (connected || viewModel.state.value.isCasting) {
            viewModel.onEvent(CastStateEvent(connected, castDelegate.castSession?.castDevice?.friendlyName))
        }
        if (connected) startLiveOnCast(castDelegate, viewModel)
    }
}

/** CastMediaStarter: the channel playing is loaded on the Cast device from its live edge. */
suspend fun startLiveOnCast(castDelegate: CastDelegate, viewModel: SBTLivePlayerViewModel) {
    val media = viewModel.state.value.currentMedia ?: return
    CastMediaStarter(media, viewModel, { mediaInfo ->
        val result = castDelegate.loadMedia(mediaInfo, 0L, true)
        Timber.d("[SBT] Live CastSession result $result")
    }, { error -> Timber.d("[SBT] Live cast token failed: $error") }).start()
}

/** The cast media info with the DRM token (its fields by name) as the stream config; none without a token. */
fun CastMediaInfos.buildMediaInfo(metadata: CastMediaMetadata, token: DrmToken?) = buildMediaInfo(
    token?.let { JSONObject().put("token", it.token).put("sessionId", it.sessionId).put("userId", it.userId) }, metadata)
