/*
 * Shows the configured help or terms page in a web view under a 56 dp accent bar. The link comes
 * from the collected configuration's settings and is picked by tab. A spinner covers the page
 * until the web view reports it has loaded. Links leaving the page go to the browser through
 * openInBrowser, with onClose as its fallback. The bar's close button calls onBack, not onClose.
 */
package app.ui.helptc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.helpandtc.HelpAndTcTab
import app.helpandtc.WebPage
import app.ui.CloseButton
import app.i18n.ResourceStrings
import br.com.sbt.mais.R
import browser.openInBrowser
import tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel

/**
 * Help or T&C: a WebView of the configured help or terms link, under the accent bar with close.
 * Links out of the page open in the browser; [onClose] tells when no browser can.
 */
@Composable
internal fun HelpAndTcScreen(viewModel: HelpAndTCViewModel, tab: HelpAndTcTab, onBack: () -> Unit, onClose: () -> Unit) {
    // Collected as state, so a new configuration picks the link again and recomposes the web view
    // with it.
    val configuration by viewModel.configProvider.observeConfiguration().collectAsState()
    val settings = configuration.second.settings
    val link = when (tab) {
        HelpAndTcTab.HELP -> settings.helpLink
        HelpAndTcTab.TC -> settings.tcLink
    }
    // Starts false so the spinner shows at first; onPageLoaded passes its flag straight in, so a
    // later false shows the spinner again.
    var isLoaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        // The 56 dp top padding matches the bar's height so the page starts below the bar. The bar
        // is drawn later in the Box and so sits above the web view.
        WebPage(
            modifier = Modifier.fillMaxSize().padding(top = 56.dp),
            link = link,
            onPageLoaded = { isLoaded = it },
            onOpenExternalLink = { url -> openInBrowser(context, url, onClose) },
        )
        if (!isLoaded) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(56.dp)
                .background(LocalColorPalette.current.accent)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes the title take the remaining width and pushes the close button to
            // the end of the bar.
            Text(
                text = ResourceStrings.getResourceString(if (tab == HelpAndTcTab.HELP) R.string.profileMenuHelp else R.string.profileMenuTerms),
                style = TextStyles.titleLarge,
                color = LocalColorPalette.current.colorOnAccent,
                modifier = Modifier.weight(1f),
            )
            CloseButton(onBack)
        }
    }
}
