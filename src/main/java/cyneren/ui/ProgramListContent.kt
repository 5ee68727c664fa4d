/*
 * Builds the program guide screen: a column over the screen background shows a loading placeholder
 * or a channel picker, then a pager with one page per channel. The picker and the pager share one
 * PagerState, and swiping is off, so the pager's page follows the picker. Channel clicks go to the
 * view model's selectChannel. Each page is drawn by ProgramPagerContent from the same guide state
 * and progress state, which decide whether that page shows programs or a spinner.
 */
package cyneren.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import cyneren.ui.ChannelPicker
import common.thenIf
import components.ChannelListPlaceholder
import components.ScreenBackground
import components.deviceType
import app.ui.isTablet
import tv.accedo.elevate.domain.model.device.DeviceType
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProgramListContent(
    epgState: State<ProgramListViewState>,
    programs: List<Program>,
    pagerState: PagerState,
    viewModel: ProgramListViewModel,
    onRetry: () -> Unit,
    contentState: State<Float?>
) {
    ScreenBackground {
        // While the guide loads, the column fills the screen. Otherwise it can take focus only
        // when programs has at least one item.
        Column(
            modifier = Modifier.thenIf(
                condition = epgState.value.loadingEpg,
                ifTrue = { fillMaxSize() },
                ifFalse = { focusProperties { canFocus = programs.isNotEmpty() } }
            )
        ) {
            if (epgState.value.loadingEpg) {
                ChannelListPlaceholder()
            } else {
                // The value from a channel click is passed on as the index for selectChannel.
                // Focus changes on the picker are ignored here. Its side padding is 40dp on
                // tablets and 16dp otherwise.
                ChannelPicker(
                    pagerState = pagerState,
                    channels = epgState.value.channels,
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    onChannelClick = { id -> viewModel.selectChannel(index = id) },
                    onChannelFocus = {},
                    horizontalPadding = if (isTablet()) 40.dp else 16.dp
                )
            }
            // The checks run in order, so a device reported as Mobile gets 16dp before isTablet is
            // asked. A non-mobile tablet gets 40dp and every other device gets 56dp.
            val horizontalPadding = if (deviceType() == DeviceType.Mobile) {
                16.dp
            } else if (isTablet()) {
                40.dp
            } else {
                56.dp
            }
            // Pages are changed through the picker only, so swiping is disabled.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false
            ) { page ->
                ProgramPagerContent(
                    page = page,
                    updatedState = epgState,
                    progress = contentState,
                    onRetry = onRetry
                )
            }
        }
    }
}
