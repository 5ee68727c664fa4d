/*
 * Holds subscription plan UI state and starts a plan loader on the IO dispatcher as soon as the
 * view model is created, alongside a flow of the current user id.
 */
package tv.accedo.elevate.feature.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as viewModelCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.flow.ListRepository
import domain.SearchUseCases
import ui.SubscriptionPlanLoader
import ui.SubscriptionPlanUiState
import tv.accedo.elevate.domain.model.AuthState
import kotlinx.coroutines.flow.map
import kotlinx.collections.immutable.persistentListOf

internal class SubscriptionPlanViewModel (listRepository: ListRepository, val repository: SearchUseCases) :
    ViewModel() {

    internal val mutableState = MutableStateFlow(SubscriptionPlanUiState(persistentListOf<Any>()))
    val state = mutableState.asStateFlow()
    /**
     * Emits the logged-in user's id, or an empty string for any other auth state; with Lazily the
     * upstream is only collected once plans gets its first subscriber, and then never stops.
     */
    val plans = listRepository.observeAuthState().map { (it as? AuthState.LoggedIn)?.userId.orEmpty() }.stateIn(viewModelCoroutineScope, SharingStarted.Lazily, "")

    init {
        // The loader receives this view model and the coroutine scope it runs in, and runs once
        // per view model instance.
        viewModelCoroutineScope.launch(Dispatchers.IO){ SubscriptionPlanLoader(this@SubscriptionPlanViewModel)(this)  }
    }
}
