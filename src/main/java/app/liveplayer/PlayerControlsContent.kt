/*
 * Lays out the live player as a row: a 16:9 video area first and, only while showControls is
 * false, the programme details and the mute and close buttons beside it. The displayed text, image
 * and mute state all come from uiState, and clicks go to the view model or to closePlayer.
 */
package app.liveplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.media3.exoplayer.ExoPlayer
import br.com.sbt.mais.R
import player.PlayerConfig
import tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel
import app.theme.AppDimens
import app.theme.LocalColorPalette
import common.thenIf

@Composable
fun AnimatedVisibilityScope.PlayerControlsContent(
    showControls: Boolean,
    backgroundColor: Color,
    cornerRadius: Float,
    playerHolder: LivePlayerStateHolder,
    onAction: (ViewModelAction) -> Unit,
    playerConfig: PlayerConfig,
    exoPlayerState: MutableState<ExoPlayer?>,
    uiState: MutableState<PlaybackViewState>,
    viewModel: SBTLivePlayerViewModel,
    castState: MutableState<Boolean>,
    controlsState: MutableState<Boolean>
) {
    // With controls shown the modifier is left as is; otherwise playerContainer adds the
    // background, rounded corners and the handlers tied to playerHolder and onAction.
    Box(
        modifier = Modifier.thenIf(
            showControls,
            ifTrue = { this },
            ifFalse = { playerContainer(backgroundColor, cornerRadius, playerHolder, onAction) },
        ),
        contentAlignment = Alignment.Center
    ) {

        Row(modifier = Modifier.fillMaxSize()) {
            // 16:9 video area
            Box(
                modifier = Modifier
                    .aspectRatio(1.7777778f)
                    .fillMaxHeight()
            ) {
                // The player is read from state during composition, so a new ExoPlayer set into
                // exoPlayerState is picked up; it is passed even while null.
                ExoPlayerView(exoPlayerState.value, playerConfig, Modifier.align(Alignment.Center))
            }

            if (!showControls) {
                // Takes the row width left after the video area through weight(1f).
                LiveProgramInfo(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    uiState.value.title,
                    uiState.value.description,
                    uiState.value.imageUrl,
                    uiState.value.schedule
                )
                // Keeps the buttons vertically centred in the full row height.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Toggling goes through the view model; the icon follows uiState.isMuted, so
                    // it changes only once that state is updated.
                    Box(modifier = Modifier.clickable { viewModel.toggleMute() }) {
                        Icon(
                            painter = painterResource(
                                if (uiState.value.isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on
                            ),
                            contentDescription = null,
                            modifier = Modifier.padding(AppDimens.paddingSmall),
                            tint = LocalColorPalette.current.accent
                        )
                    }
                    Box(
                        modifier = Modifier.clickable {
                            // Passes the cast and controls states along with the view model and
                            // holder, so closePlayer can act on all four.
                            closePlayer(viewModel, playerHolder, castState, controlsState)
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.padding(AppDimens.paddingSmall),
                            tint = LocalColorPalette.current.accent
                        )
                    }
                }
            }
        }
    }
}
