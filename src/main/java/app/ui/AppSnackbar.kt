/*
 * Draws a Material snackbar coloured from the current palette, with an optional action button.
 */
package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColorPalette
import app.theme.TextStyles

/**
 * One snackbar: [message] on the alternative background, with an accent [actionLabel] button when
 * both it and [onActionClick] are given.
 */
@Composable
fun AppSnackbar(
    message: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onActionClick: (() -> Unit)? = null,
    actionLabel: String? = null,
) {
    // The palette is read once here, so the action slot and the body share it.
    val palette = LocalColorPalette.current
    // The action slot is null unless both label and handler are given. Passing only one of them
    // shows no button.
    Snackbar(
        modifier = modifier,
        action = if (actionLabel != null && onActionClick != null) {
            {
                TextButton(onClick = onActionClick) {
                    // The accent colour overrides the fixed colour in TextStyles.button.
                    Text(actionLabel, style = TextStyles.button, color = palette.accent)
                }
            }
        } else null,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = palette.alternativeBackground,
        contentColor = palette.colorOnBackground,
    ) {
        // The explicit colour is needed because TextStyles.titleMedium carries its own fixed
        // colour, which would win over the snackbar's content colour.
        Text(message, style = TextStyles.titleMedium, color = palette.colorOnBackground)
    }
}
