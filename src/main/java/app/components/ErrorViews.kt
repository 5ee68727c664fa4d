/*
 * Builds message screens: MessageView resolves a MessageType's title, text and button labels from
 * string resources, lays them out centred, and hands the labels to ErrorActions for the stacked
 * buttons. The two functions signal through the secondary label. MessageView passes an empty
 * string when it has no secondary label or no secondary handler, and ErrorActions then draws only
 * the primary button.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.message.MessageType
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.theme.TextStyles
import app.ui.CloseButton
import app.ui3.PrimaryButton
import app.ui3.SecondaryButton

/** The primary action and, when [secondaryLabel] is not empty, the secondary one 8 dp below it. */
@Composable
fun ErrorActions(
    primaryLabel: String,
    onPrimary: () -> Unit,
    secondaryLabel: String,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        PrimaryButton(text = primaryLabel, onButtonClicked = onPrimary, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        // An empty label hides the button, so a caller without a secondary action passes "". The 8
        // dp spacer above is placed either way.
        if (secondaryLabel.isNotEmpty()) {
            SecondaryButton(text = secondaryLabel, onButtonClicked = onSecondary, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * A message screen: close button at the top end when [onClose] is given, then the title, the text
 * and the actions of [type].
 */
@Composable
fun MessageView(
    modifier: Modifier = Modifier,
    type: MessageType,
    onPrimary: () -> Unit,
    onSecondary: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    val palette = LocalColorPalette.current
    Box(modifier = modifier.fillMaxSize()) {
        // Without onClose, no close button is composed.
        if (onClose != null) {
            CloseButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd))
        }
        Column(
            modifier = Modifier.align(Alignment.Center).padding(horizontal = AppDimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(type.title), style = TextStyles.headlineMedium, color = palette.colorOnBackground,
                textAlign = TextAlign.Center)
            Spacer(Modifier.height(AppDimens.smallSpacing))
            Text(stringResource(type.message), style = TextStyles.titleLarge, color = palette.accentTertiary,
                textAlign = TextAlign.Center)
            Spacer(Modifier.height(AppDimens.contentPadding))
            ErrorActions(
                stringResource(type.primaryLabel), onPrimary,
                if (type.secondaryLabel != null && onSecondary != null) stringResource(type.secondaryLabel) else "",
                { onSecondary?.invoke() },
            )
        }
    }
}
