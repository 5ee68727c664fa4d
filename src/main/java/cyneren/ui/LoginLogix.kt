package cyneren.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings
import br.com.sbt.mais.R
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
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (error == null) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        } else {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(
                    text = ResourceStrings.getResourceString(error.resId),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onBackground,
                )
                Spacer(Modifier.height(24.dp))
                Button(onClick = { onRetryLogin(action) }) {
                    Text(ResourceStrings.getResourceString(R.string.web_sign_in_retry))
                }
                Spacer(Modifier.height(8.dp))
                OutlinedButton(onClick = onNavUp) {
                    Text(ResourceStrings.getResourceString(R.string.web_sign_in_back))
                }
            }
        }
    }
}
