package app.containers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings
import app.ui4.OnboardingActionLambda
import br.com.sbt.mais.R
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel

/**
 * The onboarding screen: the artwork, the create-account, login and watch-without-login buttons,
 * the help and terms links, and a close button at the top end. Create account, login, watch without
 * login and close first mark the onboarding as seen ([OnboardingViewModel.startOnboarding]).
 */
@Composable
internal fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onHelpClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        OnboardingArtwork(Modifier.align(Alignment.Center))
        OnboardingButtons(
            onRegister = OnboardingActionLambda(viewModel, onRegisterClicked, 0) as () -> Unit,
            onLogin = OnboardingActionLambda(viewModel, onLoginClicked, 1) as () -> Unit,
            onWatchWithoutLogin = OnboardingActionLambda(viewModel, onCloseClicked, 2) as () -> Unit,
            onHelp = onHelpClicked,
            onTerms = onTermsClicked,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
        IconButton(
            onClick = OnboardingActionLambda(viewModel, onCloseClicked, 3) as () -> Unit,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 24.dp, end = 16.dp).size(48.dp),
        ) {
            Icon(painterResource(R.drawable.ic_close), ResourceStrings.getResourceString(R.string.close))
        }
    }
}

@Composable
private fun OnboardingArtwork(modifier: Modifier) {
    Image(painterResource(R.drawable.logo_sbt), null, modifier.width(192.dp).height(64.dp))
}

@Composable
private fun OnboardingButtons(
    onRegister: () -> Unit,
    onLogin: () -> Unit,
    onWatchWithoutLogin: () -> Unit,
    onHelp: () -> Unit,
    onTerms: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = onRegister, modifier = Modifier.fillMaxWidth()) {
            Text(ResourceStrings.getResourceString(R.string.onboardingCreateButton), style = MaterialTheme.typography.labelLarge)
        }
        OutlinedButton(onClick = onLogin, modifier = Modifier.fillMaxWidth()) {
            Text(ResourceStrings.getResourceString(R.string.onboardingLoginButton), style = MaterialTheme.typography.labelLarge)
        }
        TextButton(onClick = onWatchWithoutLogin, modifier = Modifier.fillMaxWidth()) {
            Text(ResourceStrings.getResourceString(R.string.onboardingWatchWithoutLoginButton), style = MaterialTheme.typography.labelLarge)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onHelp) {
                Text(ResourceStrings.getResourceString(R.string.onboardingNeedHelpButton), style = MaterialTheme.typography.bodyLarge)
            }
            TextButton(onClick = onTerms) {
                Text(ResourceStrings.getResourceString(R.string.onboardingTCButton), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
