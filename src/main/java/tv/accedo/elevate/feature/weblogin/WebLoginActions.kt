package tv.accedo.elevate.feature.weblogin

import androidx.lifecycle.viewModelScope
import app.ui.StateCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import weblogin.WebLoginUiState

/**
 * Signs in with the tokens the web portal returned: the session repository stores them and loads
 * the user, and the result lands in [WebLoginViewModel.state] through StateCollector (its
 * web-login branch: success, or a GeneralError with the code of the failure).
 */
fun WebLoginViewModel.login(accessToken: String, refreshToken: String) {
    // A new attempt starts from a clean state, so an earlier error is not shown again.
    state.update { WebLoginUiState() }
    viewModelScope.launch {
        val result = loginRepository.repository.submitRequest(accessToken, refreshToken)
        StateCollector(this@login, WEB_LOGIN_RESULT).emit(result)
    }
}

/** StateCollector's web-login branch (every type outside 0-7). */
private const val WEB_LOGIN_RESULT = 8
