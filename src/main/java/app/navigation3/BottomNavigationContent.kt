/*
 * Draws the bottom navigation bar from top-level navigation items. BottomNavigationContent gives a
 * 64 dp BottomNavigation and fills it with BottomNavigationItems, which turns at most the first
 * five items into tabs. The selected tab is the one whose index equals navState's int value; that
 * state is read here but not written. Each tab's click is handed to an ActionLambda2 built from
 * the NavigationHelper, the item and onSelect.
 */
package app.navigation3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.BottomNavigation
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import br.com.sbt.mais.R
import app.i18n.ResourceStrings
import app.navigation2.NavigationHelper
import app.support.NavItemIcon
import app.theme.LocalColorPalette

@Composable
fun RowScope.BottomNavigationItems(
    items: List<TopLevelNavigationItem>,
    navState: MutableIntState,
    onItemClick: NavigationHelper,
    onSelect: (TopLevelNavigationItem) -> Unit
) {
    // Items past the fifth are dropped, so a sixth item never gets a tab.
    items.take(5).forEachIndexed { index, item ->
        val isSelected = navState.intValue == index
        BottomNavigationItem(
            selected = isSelected,
            onClick = ActionLambda2(onItemClick, 0, item, onSelect) as () -> Unit,
            icon = { NavItemIcon(index, selected = navState, item) },
            modifier = Modifier.fillMaxWidth()
                .background(LocalColorPalette.current.accentLowEmphasis),
            label = {
                Text(
                    if (item.page.template == Page.Template.MORE) ResourceStrings.getResourceString(R.string.more)
                    else item.title,
                    color = if (navState.intValue == index) LocalColorPalette.current.accent
                    else LocalColorPalette.current.accentTertiary,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1
                )
            }
        )
    }
}

@Composable
fun AnimatedVisibilityScope.BottomNavigationContent(
    items: List<TopLevelNavigationItem>,
    navState: MutableIntState,
    onItemClick: NavigationHelper,
    onSelect: (TopLevelNavigationItem) -> Unit,
) {

    BottomNavigation(modifier = Modifier.height(64.dp), content = {
        BottomNavigationItems(items, navState, onItemClick, onSelect)
    })
}
