package app.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.theme.LocalColorPalette
import coil.compose.AsyncImage
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/**
 * The icon of a bottom-bar item: the CMS icon image (Coil), tinted with the accent when the item is
 * selected; an item without an icon keeps the icon's room empty.
 */
@Composable
fun NavItemIcon(index: Int, selected: MutableIntState, item: TopLevelNavigationItem) {
    val palette = LocalColorPalette.current
    val tint = if (selected.intValue == index) palette.accent else palette.accentTertiary
    if (item.icon.startsWith("http")) {
        AsyncImage(item.icon, null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(tint))
    } else {
        Box(Modifier.size(24.dp))
    }
}
