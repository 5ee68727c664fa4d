package app.components

import androidx.compose.foundation.background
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
import app.error.ErrorDescriptor
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.theme.TextStyles
import br.com.sbt.mais.R

/**
 * The error view of an [ErrorDescriptor] (the `(error, flag, primary, secondary)` view of the VOD
 * player's content and of app.navigation3.ScreenLambda case 4), over the whole screen: the error
 * type's message, then its actions. With [closeOnly] (the player) the one action is the close
 * button, [onPrimary]; otherwise retry ([onPrimary]) and [secondaryLabel] (back) ([onSecondary]).
 */
@Composable
fun ErrorView(
    error: ErrorDescriptor,
    closeOnly: Boolean,
    onPrimary: () -> Any?,
    onSecondary: () -> Any?,
    modifier: Modifier = Modifier,
    secondaryLabel: Int = R.string.back,
) {
    val palette = LocalColorPalette.current
    Column(
        modifier = modifier.fillMaxSize().background(palette.background).padding(horizontal = AppDimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(error.resId),
            style = TextStyles.headlineSmall,
            color = palette.colorOnBackground,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(AppDimens.contentPadding))
        if (closeOnly) {
            ErrorActions(stringResource(R.string.close), { onPrimary() }, "", { onSecondary() })
        } else {
            ErrorActions(stringResource(R.string.retry), { onPrimary() }, stringResource(secondaryLabel), { onSecondary() })
        }
    }
}
