package app.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalAppTypography
import app.theme.textStyles

/** Title slots for [ScrollHeader]. */
internal object HeaderSlots {

    /** A centred title in the typography's title style. */
    val centeredTitle: @Composable () -> Unit = {
        Text(text = "Title", textAlign = TextAlign.Center, style = LocalAppTypography.current.textStyles.title)
    }
}
