/*
 * Renders a full-screen error page: a centred column with the text of the given error descriptor
 * and a retry button that calls back to the caller. When no descriptor is given, the text falls
 * back to the general error string. All strings are read through ResourceStrings, not through
 * Compose's stringResource.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import app.theme.LocalColorPalette
import app.theme.TextStyles
import app.ui3.PrimaryButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.error.ErrorDescriptor
import app.i18n.ResourceStrings
import br.com.sbt.mais.R

/**
 * A full-screen error (the init-error route: maintenance, error, offline): the error's text and a
 * retry button. [onClose] is the screen's close action.
 */
@Composable
fun ErrorScreen(errorType: ErrorDescriptor?, onRetry: () -> Unit, onClose: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is extended, not replaced, so the box always fills the screen over the
    // palette background.
    Box(modifier.fillMaxSize().background(LocalColorPalette.current.background)) {
        Column(
            Modifier.align(Alignment.Center).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null errorType shows the general error text; otherwise the descriptor's resId
            // picks the string.
            Text(
                ResourceStrings.getResourceString(errorType?.resId ?: R.string.error_general),
                color = LocalColorPalette.current.colorOnBackground,
                style = TextStyles.titleMedium,
                textAlign = TextAlign.Center,
            )
            // Retry only invokes onRetry; any reloading is the caller's job.
            PrimaryButton(ResourceStrings.getResourceString(R.string.retry), onRetry)
        }
    }
}
