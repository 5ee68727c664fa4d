/*
 * Holds two callbacks for the main screen, each launching a coroutine in the view model's scope.
 */
package app.navigation3

import androidx.compose.foundation.gestures.scrollBy
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

class MainScreenCallbacks(private val viewModel: MainScreenViewModel) {

    val onWatchNowClick: (Long) -> Unit = { startTime : Long ->
        viewModel.viewModelScope.launch {
            with(viewModel) {

                // Publishes true paired with the current device type and the given start time.
                actionRequested.value = ( true to (elevateDeviceType.value to startTime) )

            }
        }
    }


    val onSetupLayoutScrollPositionChange: (String) -> Unit = { id : String ->
        viewModel.viewModelScope.launch {
            with(viewModel) {
                val page = stateFlowsByPage.keys.find { page -> page.id == id }
                page?.let {
                    stateFlowsByPage[it]?.value?.let {
                        val current = it.scrollPosition
                        // Scrolling by minus the current value brings the position back to 0, e.g.
                        // 340 scrolls by -340; an unknown id or null state does nothing.
                        current.scrollBy((0 - current.value).toFloat())
                    }
                }
            }
        }
    }

}
