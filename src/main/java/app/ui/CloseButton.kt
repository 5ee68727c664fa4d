/*
 * Wraps the close drawable in an icon button; the caller's onClick and modifier pass straight
 * through, so the caller sets its placement and size.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalColorPalette
import br.com.sbt.mais.R

/** The close (X) button of sheets, dialogs and bars. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The description comes from the close string, so screen readers announce the button. The
        // tint follows the current palette.
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close),
            tint = LocalColorPalette.current.colorOnBackground,
        )
    }
}
