package app.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.LocalColorPalette
import app.theme.TextStyles

/** The text style of the top bars' slots: 18 sp bold in the text colour. */
@Composable
fun barTextStyle(): TextStyle = TextStyles.headlineSmall.copy(color = LocalColorPalette.current.colorOnBackground)
