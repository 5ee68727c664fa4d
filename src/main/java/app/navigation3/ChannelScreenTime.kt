package app.navigation3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.accedo.elevate.app.ui.main.MainScreenViewModel

/** The channel page's onUpdateScreenTime: adds the time of one visit to the rating prompt's total
 * (ConfigRefreshLambda, on the preferences store's dispatcher). */
fun MainScreenViewModel.updateTimeSpentOnCanais(durationMs: Long) {
    viewModelScope.launch { ConfigRefreshLambda(this@updateTimeSpentOnCanais, durationMs)(this) }
}
