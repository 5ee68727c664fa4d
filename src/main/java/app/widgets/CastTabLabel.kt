package app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.cast2.CastTab
import app.theme.LocalColorPalette
import app.theme.TextStyles

/** The label of a picker tab: in the accent colour when it is the selected one ([selectedIndex] is [index]). */
@Composable
fun CastTabLabel(tab: CastTab, selectedIndex: Int, index: Int) {
    Text(
        text = tab.title,
        color = if (selectedIndex == index) LocalColorPalette.current.accent else LocalColorPalette.current.colorOnBackground,
        style = TextStyles.titleSmall,
    )
}
