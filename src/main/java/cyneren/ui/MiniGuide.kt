package cyneren.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.onFocusChanged
import components.ProgramLoadingIndicator
import br.com.sbt.mais.R
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import tv.accedo.elevate.domain.extension.getCurrentEpochInMilli
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.extension.getLocalTimeStringForProgram
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.LiveMedia
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

/**
 * The mini guide of the channel page: the channel-logo picker, one card per channel with the
 * programme on air (its page changes through the picker only) and the button to the full guide.
 * The programme on air of the selected channel is handed to [onPlay], so the live player plays
 * the channel picked here.
 */
@Composable
fun MiniGuide(
    viewModel: ProgramListViewModel,
    selectedChannelId: String,
    onPlay: (Media) -> Unit,
    onEpgClicked: () -> Unit,
    profile: Profile,
    modifier: Modifier = Modifier,
) {
    // The kids channel filter follows the active profile.
    LaunchedEffect(profile) { viewModel.currentProfile.value = profile }
    // As EpgScreen: the selection is view-model state that outlives a trip to the guide; reload only when not initialised or a channel is named.
    LaunchedEffect(selectedChannelId) { if (!viewModel.uiState.value.isInitialized || selectedChannelId.isNotEmpty()) viewModel.loadCyneRen(selectedChannelId) }
    val state by viewModel.uiStateFlow.collectAsState()
    val channels = state.channels.filterIsInstance<Channel>()

    // PlayerCallback: the programme on air of the selected channel goes to the live player; a
    // programme kept from another channel does not.
    val playing = state.selectedProgram
    LaunchedEffect(playing, state.selectedChannelIndex, channels.size) {
        val channel = channels.getOrNull(state.selectedChannelIndex)
        if (playing != null && channel != null && !state.loadingPrograms && playing in channel.programList) onPlay(LiveMedia(playing, channel = channel))
    }

    Column(modifier = modifier.fillMaxWidth().testTag("mini_guide")) {
        if (state.loadingEpg) {
            Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            val pagerState = rememberPagerState(initialPage = state.selectedChannelIndex) { channels.size }
            LaunchedEffect(state.selectedChannelIndex, channels.size) {
                if (state.selectedChannelIndex < channels.size) pagerState.scrollToPage(state.selectedChannelIndex)
            }
            val scope = rememberCoroutineScope()
            ChannelPicker(
                pagerState = pagerState,
                channels = channels,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                onChannelClick = { index ->
                    ChannelClickAction(index, pagerState, { playing?.takeIf { it in channels[index].programList }?.let { onPlay(LiveMedia(it, channel = channels[index])) } }, scope, viewModel::selectChannel)()
                },
                onChannelFocus = {},
                selectedIndex = state.selectedChannelIndex,
            )
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false,
            ) { page ->
                MiniGuidePage(page, state)
            }
        }
        OutlinedButton(
            onClick = onEpgClicked,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.mini_epg_navigation_button))
        }
    }
}

/**
 * The row of channel logos over the guide's pager; a click hands the channel's index on, and so
 * does a focus (TV). The highlighted logo is [selectedIndex], else the pager's page.
 */
@Composable
fun ChannelPicker(
    pagerState: PagerState,
    channels: List<*>,
    modifier: Modifier = Modifier,
    onChannelClick: (Int) -> Unit,
    onChannelFocus: (Int) -> Unit,
    horizontalPadding: Dp = 16.dp,
    selectedIndex: Int = pagerState.currentPage,
) {
    LazyRow(modifier = modifier, contentPadding = PaddingValues(horizontal = horizontalPadding)) {
        itemsIndexed(channels.filterIsInstance<Channel>()) { index, channel ->
            Box(Modifier.onFocusChanged { if (it.isFocused) onChannelFocus(index) }.clickable { onChannelClick(index) }) {
                ChannelLogo(channel, index, pagerState, selected = index == selectedIndex)
            }
        }
    }
}

/**
 * A channel's logo (ChannelLogoContent, the pager's channel in the accent colour) in a 72x40 pill;
 * with no logo, the channel's name on a pill.
 */
@Composable
private fun ChannelLogo(channel: Channel, index: Int, pagerState: PagerState, selected: Boolean) {
    val logo = channel.images.getImage(Image.Type.Logo).url
    val modifier = Modifier
        .size(width = 88.dp, height = 40.dp)
        .testTag("channel_logo_${channel.id}")
    if (logo.isNotEmpty()) {
        Box(modifier.semantics { contentDescription = channel.title }, propagateMinConstraints = true) {
            ChannelLogoContent(channel, index, pagerState)
        }
    } else {
        Box(modifier.padding(horizontal = 8.dp).clip(RoundedCornerShape(100.dp)).background(if (selected) MaterialTheme.colorScheme.primary else Color.DarkGray), contentAlignment = Alignment.Center) {
            Text(channel.title, color = Color.White, style = MaterialTheme.typography.labelSmall, maxLines = 1)
        }
    }
}

/** One channel's page: its programme on air, the empty message, or a spinner while it loads. */
@Composable
private fun MiniGuidePage(page: Int, state: ProgramListViewState) {
    if (page == state.selectedChannelIndex && !state.loadingPrograms) {
        val program = state.selectedProgram ?: state.programs.getOrNull(state.startingProgramIndex) as Program?
        if (state.programs.isEmpty() || program == null) {
            Text(
                text = stringResource(R.string.epg_no_content_title),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        } else {
            val now = remember { mutableLongStateOf(getCurrentEpochInMilli()) }
            // ProgramTimeRefresher: the progress moves once a second.
            LaunchedEffect(program) {
                while (true) {
                    now.longValue = getCurrentEpochInMilli()
                    delay(1000)
                }
            }
            val length = (program.endTime - program.startTime).coerceAtLeast(1)
            ProgramCardRow(
                time = program.startTime.getLocalTimeStringForProgram() + " - " + program.endTime.getLocalTimeStringForProgram(),
                title = program.title,
                description = program.episodeName,
                ratingIcon = ParentalRating.fromValue(program.parentalRatingString, null)?.icon,
                progress = ((now.longValue - program.startTime).toFloat() / length).coerceIn(0f, 1f),
            )
        }
    } else {
        ProgramLoadingIndicator()
    }
}

/** The card of the programme on air: time, title, episode, rating and progress. The pager hands its [onRetry] on; the card has no error state to offer it from. */
@Composable
fun ProgramCardRow(time: String, title: String, description: String, ratingIcon: Int?, progress: Float?, @Suppress("UNUSED_PARAMETER") onRetry: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(time, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            if (ratingIcon != null) {
                Spacer(Modifier.width(8.dp))
                Icon(painterResource(ratingIcon), contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(20.dp))
            }
        }
        Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        if (description.isNotEmpty()) {
            Text(description, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (progress != null) {
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
        }
    }
}
