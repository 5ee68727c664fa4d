/*
 * Renders the programme guide from ProgramListViewModel's uiState: a header row, a channel pager
 * the user cannot swipe, and channel-picker, date, programme-sheet and error dialogs, each shown
 * by its own flag. State moves one way: taps call the view model (selectChannel,
 * updateLiveProgram, loadCyneRen) or update its uiState, the collected state recomposes the
 * screen, and an effect moves the pager to follow selectedChannelIndex. The outer overload only
 * resolves the view model through Hilt and turns a play request into navigation to a channel deep
 * link.
 */
package app.destinations

import app.theme.LocalColorPalette
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.components.ErrorView
import app.error.GeneralError
import components.ChannelListPlaceholder
import app.navigation8.CyneRenRouteContent
import cyneren.ProgramListUiState
import cyneren.ui.ChannelLogo
import cyneren.ui.ChannelPickerDialog
import cyneren.ui.GuideDateChip
import cyneren.ui.GuideDateDialogContent
import cyneren.ui.ProgramDetailContent
import cyneren.ui.ProgramListViewState
import cyneren.ui.SetActiveProfileAction
import cyneren.ui.copy
import java.util.Locale
import kotlinx.coroutines.flow.update
import navigation.DeepLinkRoutes
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel
import tv.accedo.elevate.feature.cyneren.state

/**
 * The programme guide (route "epg"): its view model comes from the DI graph; play in a
 * programme's sheet opens the channel page of that channel, which plays it live.
 */
@Composable
fun EpgScreen(navController: NavHostController, currentProfile: Profile, onBack: () -> Unit) {
    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so it outlives
    // recomposition for as long as that owner lives.
    val viewModel = hiltViewModel<ProgramListViewModel>()
    // Navigates by the first URL DeepLinkRoutes builds for the channel path, so the channel page
    // is reached through its deep link.
    EpgScreen(viewModel, onBack, currentProfile) { channel ->
        navController.navigate(Uri.parse(DeepLinkRoutes.deepLinkUrls("/channel/${channel.id}").first()))
    }
}

/**
 * The guide of [viewModel]: the selected channel's logo (a tap opens the channel picker) and the
 * day's chip (a tap opens the date dialog), then one page per channel, of which the selected one
 * lists its programmes of the day; a programme tap opens its sheet.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EpgScreen(viewModel: ProgramListViewModel, onBack: () -> Unit, profile: Profile, onPlayChannel: (Channel) -> Unit) {
    // Keyed on profile, so switching profile reruns it and hands the new profile to the view
    // model.
    LaunchedEffect(profile) { SetActiveProfileAction(viewModel, profile, null).invoke(this, null) }
    // Keyed on Unit, so it runs once per entry into composition; the isInitialized check keeps a
    // return to this screen from reloading a guide the view model already holds.
    LaunchedEffect(Unit) {
        if (!(viewModel.uiState.value as ProgramListViewState).isInitialized) viewModel.loadCyneRen("")
    }
    val viewState = viewModel.uiState.collectAsState()
    val state = viewState.value as ProgramListViewState
    val channels = state.channels as List<Channel>
    // derivedStateOf maps the view state again only when uiState's value changes; the pages read
    // it through this State object.
    val uiState = remember { derivedStateOf { ProgramListUiState.from(viewState.value as ProgramListViewState) } }
    // initialPage applies only when the pager state is first created; after that the effect below
    // keeps the page in step, and the count lambda reads the current channel list.
    val pagerState = rememberPagerState(initialPage = state.selectedChannelIndex) { channels.size }
    // Kept as a State object rather than a delegate so the same holder can be handed to
    // CyneRenRouteContent.
    val showProgramDetail = remember { mutableStateOf(false) }
    // One list state is passed to every page.
    val listState = rememberLazyListState()
    var showChannelPicker by remember { mutableStateOf(false) }
    var showDateDialog by remember { mutableStateOf(false) }
    val userLocale = Locale.getDefault().toLanguageTag()

    // A new selection moves the pager to the selected channel's page.
    LaunchedEffect(state.selectedChannelIndex, channels.size) {
        // The range check skips an index outside the current list, such as 0 while the list is
        // empty; the page check avoids a redundant scroll.
        if (state.selectedChannelIndex in channels.indices && pagerState.currentPage != state.selectedChannelIndex) {
            pagerState.scrollToPage(state.selectedChannelIndex)
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(LocalColorPalette.current.background)) {
        // While the guide loads, a placeholder replaces the header row; the pager below is still
        // composed.
        if (state.loadingEpg) {
            ChannelListPlaceholder()
        } else {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // getOrNull leaves the logo out instead of throwing when the index is outside the
                // list.
                channels.getOrNull(state.selectedChannelIndex)?.let { channel ->
                    ChannelLogo(channel, true, Modifier.height(48.dp)) { showChannelPicker = true }
                }
                GuideDateChip(state.scrollingDate, userLocale) { showDateDialog = true }
            }
        }
        val width = LocalConfiguration.current.screenWidthDp
        // Breakpoints in dp: 905 and wider gives 56 dp, 600 to 904 gives 40 dp, narrower gives 16
        // dp; a 700 dp screen gets 40 dp.
        val horizontalPadding = if (width >= 905) 56.dp else if (width >= 600) 40.dp else 16.dp
        // With user scrolling off, the page changes only through the selection effect above.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            // One page of the guide: CyneRenRouteContent mode 2.
            CyneRenRouteContent(listState, uiState, viewModel, showProgramDetail, 2)(this, page)
        }
    }

    if (showChannelPicker) {
        // usePlatformDefaultWidth = false lets the picker take its own width instead of the
        // platform dialog width.
        Dialog(onDismissRequest = { showChannelPicker = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            ChannelPickerDialog(
                selectedIndex = state.selectedChannelIndex,
                channels = channels,
                onDismiss = { showChannelPicker = false },
                onChannelSelected = { index -> viewModel.selectChannel(index) },
            )
        }
    }
    if (showDateDialog) {
        Dialog(onDismissRequest = { showDateDialog = false }) {
            GuideDateDialogContent(viewModel.availableDates, state.scrollingDate, userLocale, { date ->
                val channel = channels.getOrNull(state.selectedChannelIndex)
                // The date is stored at once so the chip updates; loadingPrograms is set only when
                // a channel exists, because only then is a load started. With an empty channel
                // list the date changes and nothing loads.
                viewModel.uiState.update { it.copy(scrollingDate = date, loadingPrograms = channel != null) }
                // Loads the selected channel's programmes from the start of the chosen day.
                if (channel != null) viewModel.updateLiveProgram(channel, date.atStartOfDay())
            }, { showDateDialog = false })
        }
    }
    // Copied to a local so the null check smart-casts it for the dialog below.
    val selectedProgram = state.selectedProgram
    if (showProgramDetail.value && selectedProgram != null) {
        Dialog(onDismissRequest = { showProgramDetail.value = false }) {
            ProgramDetailContent(selectedProgram, { play ->
                showProgramDetail.value = false
                // Play closes the sheet and passes the currently selected channel to
                // onPlayChannel; closing without play only hides it.
                if (play) channels.getOrNull(state.selectedChannelIndex)?.let(onPlayChannel)
            }, selectedProgram.getLiveProgress())
        }
    }
    if (state.isError) {
        // The error's dismiss (ActionInvoker KIND_DISMISS_PROGRAM_LIST_ERROR) clears the flag.
        val dismiss = { viewModel.state.update { it.copy(isError = false) } }
        Dialog(onDismissRequest = dismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // Retry clears the error flag first, then reloads the guide with the same empty
            // argument as the first load.
            ErrorView(GeneralError(), false, { dismiss(); viewModel.loadCyneRen("") }, dismiss)
        }
    }
}
