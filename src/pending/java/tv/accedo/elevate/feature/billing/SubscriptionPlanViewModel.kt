package tv.accedo.elevate.feature.billing

import androidx.lifecycle.ViewModel
import fa.viewModelCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.flow.ListRepository
import te.SearchUseCases
import ui.SubscriptionPlanLoader
import ui.SubscriptionPlanUiState
import v3.MappedFlow
import app.immutable.ImmutableArrayList

internal class SubscriptionPlanViewModel (listRepository: ListRepository, val repository: SearchUseCases) :
    ViewModel() {

    /**
     * The state begins with an empty plan list.
     */
    private val mutableState = MutableStateFlow(SubscriptionPlanUiState(ImmutableArrayList.EMPTY))
    val state = mutableState.asStateFlow()
    /**
     * Lazily starts collecting at the first subscriber and keeps going while the scope lives; ""
     * is the value until the first emission.
     */
    val plans = MappedFlow(listRepository.observe(), 12).stateIn(viewModelCoroutineScope, SharingStarted.Lazily, "")

    init {
        // The loader runs on Dispatchers.IO as soon as the view model is created.
        viewModelCoroutineScope.launch(Dispatchers.IO){ SubscriptionPlanLoader(this@SubscriptionPlanViewModel)  }
    }
}
