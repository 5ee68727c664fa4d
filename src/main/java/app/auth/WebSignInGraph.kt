package app.auth

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import cyneren.ui.LoginLogix
import tv.accedo.elevate.feature.weblogin.WebLoginViewModel

/**
 * Registers the web sign-in return `web-sign-in/{action}` with its arguments and return deep link
 * on [builder]. The screen signs in with the link's jwt and refresh token; [onLoginSuccess] goes on
 * (to the profiles), [onRetryLogin] opens the portal again for the action, [onNavUp] leaves.
 */
fun webSignInGraph(
    builder: NavGraphBuilder,
    onRetryLogin: (String) -> Any?,
    onLoginSuccess: () -> Any?,
    onNavUp: () -> Any?,
) {
    builder.composable(AuthDestination.route, AuthDestination.arguments, AuthDestination.deepLinks) { entry ->
        val arguments = entry.arguments
        val viewModel: WebLoginViewModel = hiltViewModel()
        LoginLogix(
            viewModel,
            arguments?.getString("action") ?: "login",
            arguments?.getString("jwt").orEmpty(),
            arguments?.getString("refreshToken").orEmpty(),
            { onLoginSuccess() },
            { action -> onRetryLogin(action) },
            { onNavUp() },
        )
    }
}
