package app.destinations

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.ResourceStrings
import app.navigation5.NavigationDefaults
import app.ui.dialog.AppIdDialog
import br.com.sbt.mais.R
import coil.compose.AsyncImage
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import tv.accedo.elevate.feature.more.MoreViewModel

/**
 * The More screen (route "more"): the menu items that do not fit in the bottom bar, i.e. those
 * after its MORE item (all of them when the list has none), each opening its route through
 * [onNavItemClick]. A long press on the title opens the Control app-id / gid dialog, filled with the
 * stored values; its confirm goes to [onControlAppIdChange].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MoreScreen(
    moreNavMenus: () -> List<TopLevelNavigationItem>,
    onControlAppIdChange: (String, String?) -> Unit,
    onNavItemClick: (TopLevelNavigationItem) -> Unit,
    viewModel: MoreViewModel = hiltViewModel(),
) {
    val preferences by viewModel.preferences.collectAsState()
    var showAppIdDialog by remember { mutableStateOf(false) }
    val menus = moreNavMenus()
    val items = menus.drop(menus.indexOf(NavigationDefaults.MORE_ITEM) + 1)

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            text = ResourceStrings.getResourceString(R.string.more),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .combinedClickable(onClick = {}, onLongClick = { showAppIdDialog = true }),
            color = LocalColorPalette.current.accent,
            style = TextStyles.headlineSmall,
        )
        items.forEach { item ->
            MoreItem(item) { onNavItemClick(item) }
            HorizontalDivider(color = LocalColorPalette.current.backgroundTertiary)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }

    if (showAppIdDialog) {
        AppIdDialog(
            controlAppId = preferences.appId,
            gid = preferences.gid,
            onDismiss = { showAppIdDialog = false },
            onChanged = { appId, gid ->
                onControlAppIdChange(appId, gid)
                showAppIdDialog = false
            },
        )
    }
}

/** One menu item: its icon and title, the whole row clickable. */
@Composable
private fun MoreItem(item: TopLevelNavigationItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The CMS icon image (Coil), as the bottom bar has it; an icon given by name has no art here.
        val placeholder = painterResource(R.drawable.menu_item_icon)
        AsyncImage(
            model = item.icon.takeIf { it.startsWith("http") },
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            colorFilter = ColorFilter.tint(LocalColorPalette.current.colorOnBackground),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = item.title,
            color = LocalColorPalette.current.colorOnBackground,
            style = TextStyles.headlineSmall,
        )
    }
}
