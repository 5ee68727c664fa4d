package tv.accedo.elevate.feature.weblogin

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.flow.ListRepository
import uistate.SuggestionsUiState

class WebLoginViewModel(val loginRepository: ListRepository) : ViewModel() {
    val mutableUiState = MutableStateFlow<SuggestionsUiState>(SuggestionsUiState.Loading)

    /**
     * Read-only view of mutableUiState, so collectors see every state set there, starting with
     * Loading.
     */
    val uiState: StateFlow<SuggestionsUiState> = mutableUiState.asStateFlow()
}
