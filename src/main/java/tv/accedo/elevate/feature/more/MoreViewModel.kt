/*
 * Loads control preferences from the app configuration provider and exposes them as a state flow.
 */
package tv.accedo.elevate.feature.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as viewModelCoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.flow.AppConfigFlowProvider
import tv.accedo.elevate.domain.model.AccedoControlPreferences

internal class MoreViewModel(accedoControl: AppConfigFlowProvider) : ViewModel() {

    /**
     * Holds AccedoControlPreferences("") until the fetch finishes; sharing stops 5000 ms after the
     * last subscriber leaves, and a later subscriber restarts the flow, fetching again.
     */
    val preferences: StateFlow<AccedoControlPreferences> =
        flow { emit(accedoControl.getAccedoControlPreferences()) }
            .stateIn(viewModelCoroutineScope, SharingStarted.WhileSubscribed(5000), AccedoControlPreferences(""))
}
