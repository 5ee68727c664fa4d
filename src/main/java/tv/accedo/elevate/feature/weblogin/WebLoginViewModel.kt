/*
 * Holds web-login UI state in a MutableStateFlow seeded with a default WebLoginUiState, and
 * exposes the same flow to observers as a read-only StateFlow.
 */
package tv.accedo.elevate.feature.weblogin

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.flow.ListRepository
import weblogin.WebLoginUiState

class WebLoginViewModel(val loginRepository: ListRepository) : ViewModel() {
    val state = MutableStateFlow(WebLoginUiState())

    val uiState: StateFlow<WebLoginUiState> = state.asStateFlow()
}
