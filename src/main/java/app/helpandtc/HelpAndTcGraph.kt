package app.helpandtc

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.helptc.HelpAndTcScreen
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel

/**
 * Registers `help` and `terms-and-conditions` on [builder]: the configured help or T&C page; close
 * goes to [onBack], a link no browser can open to [onBrowserError].
 */
fun helpAndTcGraph(builder: NavGraphBuilder, onBack: () -> Any?, onBrowserError: () -> Any?) {
    builder.composable("help") {
        val viewModel: HelpAndTCViewModel = hiltViewModel()
        HelpAndTcScreen(viewModel, HelpAndTcTab.HELP, { onBack() }, { onBrowserError() })
    }
    builder.composable("terms-and-conditions") {
        val viewModel: HelpAndTCViewModel = hiltViewModel()
        HelpAndTcScreen(viewModel, HelpAndTcTab.TC, { onBack() }, { onBrowserError() })
    }
}
