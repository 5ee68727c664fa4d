package zj

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.containers.OnboardingScreen
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel

/**
 * The "onboarding" route: the onboarding screen with its view model. Close (and watch without login)
 * goes to the main shell, login and sign-up open the portal, help and terms their pages.
 */
class OnboardingContent(
    private val onClose: () -> Unit,
    private val onLogin: () -> Unit,
    private val onSignUp: () -> Unit,
    private val onHelp: () -> Unit,
    private val onTerms: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: OnboardingViewModel = hiltViewModel(entry)
        OnboardingScreen(viewModel, onHelp, onTerms, onSignUp, onLogin, onClose)
    }
}
