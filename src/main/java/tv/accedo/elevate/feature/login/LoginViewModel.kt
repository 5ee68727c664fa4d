/*
 * Exposes read-only login UI state starting at LoginUiState.INITIAL; the mutable flow is private,
 * so only this class can change it.
 */
package tv.accedo.elevate.feature.login

import androidx.lifecycle.ViewModel
import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import oj.LoginUiState

internal class LoginViewModel(theme: ChannelTheme) : ViewModel() {
    private val mutableState = MutableStateFlow(LoginUiState.INITIAL)
    val state = mutableState.asStateFlow()
}
