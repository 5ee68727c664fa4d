package programdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.contentblocked.ContentBlockType
import app.detail2.ChannelDetailViewModel
import app.detail2.LiveMediaEmitter
import app.detail2.PlaybackRefresher
import app.detail2.PlayerState
import app.detail2.collectMyList
import app.detail2.PlayerViewModelFactory
import app.moviedetail.FavoriteTrackingLambda
import app.theme.AppTheme
import app.ui.details.DetailsLoadError
import app.components.ErrorView
import br.com.sbt.mais.R
import app.ui.details.DetailsHeader
import app.ui.details.DetailsScaffold
import app.ui.details.DetailsUserAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.createLiveMedia

/** The programme detail page's view model and its factory under the names the route uses. */
typealias ProgramDetailsViewModel = ChannelDetailViewModel
typealias ProgramDetailsViewModelFactory = PlayerViewModelFactory

/**
 * The programme detail page: hero image, title, rating, time and channel, description and the
 * action bar (play live, My List, share) of DetailsScaffold.
 */
@Composable
fun ProgramDetailsScreen(
    viewModel: ProgramDetailsViewModel,
    onNavUp: () -> Unit,
    openPlayer: (Any?) -> Unit,
    onError: (Any?) -> Unit,
) {
    val baseStateHolder = viewModel.state.collectAsState()
    val playerStateHolder = viewModel.state2.collectAsState()
    val baseState by baseStateHolder
    val playerState by playerStateHolder

    // A programme that arrives goes into the page as ProgramLoader puts a loaded one: its asset
    // (title, images, rating gate), its My List flag, and the loading state cleared.
    LaunchedEffect(playerState.program) {
        val program = playerState.program
        if (program.id.isNotEmpty() || program.title.isNotEmpty()) {
            viewModel.setProgram(program, false)
            viewModel.setFavoriteState(program.isFavorite, false)
            viewModel.resetAll()
        }
    }
    // A live programme opened to play starts the player once (LiveMediaEmitter); an error goes to onError (PlaybackRefresher).
    LaunchedEffect(baseState.isError, baseState.isLoading, playerState) {
        LiveMediaEmitter(viewModel, openPlayer, baseStateHolder, playerStateHolder, null).invoke(this, null)
    }
    LaunchedEffect(baseState.errorType) {
        PlaybackRefresher(onError, viewModel, baseStateHolder, null).invoke(this, null)
    }

    // The error view only while no programme could be shown.
    if (baseState.isError && !baseState.isLoading && playerState.program.title.isEmpty()) {
        ErrorView(DetailsLoadError, false, { onProgramDetailsAction(RefreshDetails, viewModel, playerState, openPlayer, onNavUp) }, onNavUp, secondaryLabel = R.string.details_error_catalog)
        return
    }

    DetailsScaffold(
        state = baseState,
        onUserAction = { action -> onProgramDetailsAction(action, viewModel, playerState, openPlayer, onNavUp) },
        headerContent = { DetailsHeader(baseState, onBack = onNavUp) },
        bodyContent = { ProgramInfo(playerState) },
    )
}

/** The programme's rating, time and channel. */
@Composable
fun ProgramInfo(state: PlayerState, modifier: Modifier = Modifier) {
    val program = state.program
    val time = SimpleDateFormat("HH:mm", Locale.getDefault())
    Column(modifier = modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ParentalRating.fromValue(program.parentalRatingString, program.contentDescriptorString)?.let { rating ->
                Image(painterResource(rating.icon), contentDescription = rating.title, modifier = Modifier.size(24.dp))
            }
            if (program.startTime > 0) {
                Text(
                    text = "${time.format(Date(program.startTime))} - ${time.format(Date(program.endTime))}",
                    color = AppTheme.colors.accentTertiary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        val channelName = state.channel.title.ifEmpty { program.channelName }
        if (channelName.isNotEmpty()) {
            Text(text = channelName, color = AppTheme.colors.accentTertiary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** Refresh of the page (RefreshDetailScreen). */
internal object RefreshDetails

/**
 * The programme page's actions (MainScreenCallback kind 3): My List for a signed-in user with its
 * analytics event, share, play live, back, refresh, and the content-blocked dialog.
 */
internal fun onProgramDetailsAction(
    action: Any,
    viewModel: ProgramDetailsViewModel,
    playerState: PlayerState,
    openPlayer: (Any?) -> Unit,
    onNavUp: () -> Unit,
) {
    when (action) {
        is DetailsUserAction.FavoriteClicked -> {
            val channel = playerState.channel
            val favorite = action.isFavorite
            // Signed-out users get no change and no tracking event.
            if (viewModel.state.value.isAuthenticated) {
                viewModel.setFavoriteState(favorite, true)
                viewModel.viewModelScope.launch { viewModel.collectMyList(favorite, channel) }
                locator.get().track(FavoriteTrackingLambda(favorite, channel, 1))
            }
        }
        DetailsUserAction.ShareClicked -> viewModel.shareManager.shareAsset(playerState.channel)
        DetailsUserAction.PlayClicked -> openPlayer(createLiveMedia(playerState.program, playerState.channel))
        DetailsUserAction.BackClicked -> onNavUp()
        RefreshDetails -> {
            viewModel.resetState()
            viewModel.observeChannelData()
        }
        is DetailsUserAction.ContentBlocked -> viewModel.showContentBlocking(action.type)
        is DetailsUserAction.ContentBlockedConfirmed, is DetailsUserAction.ContentBlockedCancelled,
        DetailsUserAction.ContentBlockedDismissed -> viewModel.clearBanner()
        else -> Unit
    }
}
