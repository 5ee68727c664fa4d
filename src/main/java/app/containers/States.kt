/*
 * Provides two full-screen page states, each a padded column centred on both axes. One is for a
 * page with nothing to show, and one is for a failed load with a retry button. Neither holds
 * state: the caller decides which one to show and what onRetry does.
 */
package app.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.theme.TextStyles
import app.ui3.PrimaryButton
import br.com.sbt.mais.R

/** A page with nothing to show: [message] centred. */
@Composable
fun EmptyState(message: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The empty-state message uses the tertiary accent colour, unlike the error message below.
        Text(message, style = TextStyles.titleLarge, color = LocalColorPalette.current.accentTertiary, textAlign = TextAlign.Center)
    }
}

/** A page that failed to load: [message] centred, with a retry button. */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, style = TextStyles.titleLarge, color = LocalColorPalette.current.colorOnBackground, textAlign = TextAlign.Center)
        Spacer(Modifier.height(AppDimens.itemSpacing))
        // The retry label comes from a string resource, and the button only calls onRetry. The
        // message stays until the caller swaps the state.
        PrimaryButton(text = stringResource(R.string.retry), onButtonClicked = onRetry)
    }
}
