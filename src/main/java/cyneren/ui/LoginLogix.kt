package cyneren.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import app.theme.LocalColorPalette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.ErrorView
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel
import tv.accedo.elevate.feature.weblogin.login

/**
 * The web sign-in return: signs in with the tokens of the return link, then goes on through
 * [onLoginSuccess]; a failed sign-in shows the error with retry (opens the portal again for
 * [action]) and back.
 */
@Composable
fun LoginLogix(
    viewModel: WebLoginViewModel,
    action: String,
    accessToken: String,
    refreshToken: String,
    onLoginSuccess: () -> Unit,
    onRetryLogin: (String) -> Unit,
    onNavUp: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(accessToken, refreshToken) {
        viewModel.login(accessToken, refreshToken)
    }
    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn) onLoginSuccess()
    }
    val error = state.error
    if (error == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = LocalColorPalette.current.accent)
        }
    } else {
        ErrorView(error, false, { onRetryLogin(action) }, onNavUp)
    }
}
