/*
 * Fills the animated visibility area with the channel list, reading the selected index and
 * channels from the view state and passing a toggle action for the boolean state plus a screen
 * action built from the scope, view model and Delays.
 */
package cyneren.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.delays.Delays
import app.liveplayer2.StateToggleAction
import app.di.ScreenActionLambda
import kotlinx.coroutines.CoroutineScope
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

@Composable
internal fun AnimatedVisibilityScope.ProgramListVisibilityContent(
    uiState2: MutableState<Boolean>,
    viewState: State<ProgramListViewState>,
    scope: CoroutineScope,
    item: ProgramListViewModel,
    keyTime: Delays,
) {
    val modifier = Modifier.fillMaxSize()
    val loading = viewState.value.selectedIndex
    val result = viewState.value.channels
    // remember keyed on uiState2 keeps one StateToggleAction per state object and rebuilds it only
    // when a different MutableState is passed.
    val notifier = remember(uiState2) { StateToggleAction(uiState2, 7) }

    PlayerAdapter.ChannelList(modifier, loading, result, notifier, ScreenActionLambda(scope, 5, item, keyTime))
}
