/*
 * Lays out the onboarding screen in one full-size box: a centred logo, a bottom-centred column of
 * buttons and links, and a close button at the top end. The screen-level composable builds the
 * four actions that go through OnboardingActionLambda. Each is built from the view model, a
 * navigation callback and a distinct index. It hands them down with the help and terms callbacks,
 * which go straight to the caller.
 */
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.i18n.ResourceStrings
import app.theme.AppTextStyles
import app.theme.LocalColorPalette
import app.theme.TextStyles
import app.ui.CloseButton
import app.ui3.AppTextButton
import app.ui3.PrimaryButton
import app.ui3.SecondaryButton
import app.ui4.OnboardingActionLambda
import br.com.sbt.mais.R
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel

/**
 * The onboarding screen: the artwork, the create-account, login and watch-without-login buttons,
 * the help and terms links, and a close button at the top end. Create account, login, watch without
 * login and close first mark the onboarding as seen ([OnboardingViewModel.startOnboarding]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    onHelpClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Box children are drawn in order, so the close button, added last, sits above the artwork and
    // the buttons where they overlap.
    Box(Modifier.fillMaxSize().background(LocalColorPalette.current.background)) {
        OnboardingArtwork(Modifier.align(Alignment.Center))
        // Watch without login and the close button both end in onCloseClicked. They differ only in
        // the index passed to OnboardingActionLambda, 2 and 3.
        OnboardingButtons(
            onRegister = OnboardingActionLambda(viewModel, onRegisterClicked, 0) as () -> Unit,
            onLogin = OnboardingActionLambda(viewModel, onLoginClicked, 1) as () -> Unit,
            onWatchWithoutLogin = OnboardingActionLambda(viewModel, onCloseClicked, 2) as () -> Unit,
            onHelp = onHelpClicked,
            onTerms = onTermsClicked,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
        CloseButton(
            OnboardingActionLambda(viewModel, onCloseClicked, 3) as () -> Unit,
            Modifier.align(Alignment.TopEnd).padding(top = 24.dp, end = 16.dp).size(48.dp),
        )
    }
}

@Composable
private fun OnboardingArtwork(modifier: Modifier) {
    // The logo has no content description, so accessibility services do not announce it. Its size
    // is fixed at 192 by 64 dp.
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
    // The column sits at the bottom of the screen with 24 dp side padding and 32 dp vertical
    // padding, and its rows are spaced 12 dp apart.
    Column(
        modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryButton(ResourceStrings.getResourceString(R.string.onboardingCreateButton), onRegister, Modifier.fillMaxWidth())
        SecondaryButton(ResourceStrings.getResourceString(R.string.onboardingLoginButton), onLogin, Modifier.fillMaxWidth())
        // Watch without login is a full-width text button, drawn without the filled or outlined
        // style of the two buttons above.
        AppTextButton(Modifier.fillMaxWidth(), onWatchWithoutLogin) {
            Text(ResourceStrings.getResourceString(R.string.onboardingWatchWithoutLoginButton), style = TextStyles.titleSmall, color = LocalColorPalette.current.colorOnBackground)
        }
        // Help and terms sit side by side in one row, 8 dp apart, in the tertiary accent colour.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextButton(onClick = onHelp) {
                Text(ResourceStrings.getResourceString(R.string.onboardingNeedHelpButton), style = AppTextStyles.bodyLBookFamily, color = LocalColorPalette.current.accentTertiary)
            }
            AppTextButton(onClick = onTerms) {
                Text(ResourceStrings.getResourceString(R.string.onboardingTCButton), style = AppTextStyles.bodyLBookFamily, color = LocalColorPalette.current.accentTertiary)
            }
        }
    }
}
