/*
 * Shows one modular page and, when its menu item has sub-level items, a row of tabs above its
 * rails. The page state arrives as a StateFlow and is collected into Compose state. The tapped tab
 * is held in a remembered PageSelectionState. A tap stores the new selection and hands it, with
 * both scroll states, to NavigationCallbacks. SubMenu draws from an index and a scroll state it is
 * given, and only reports taps by index.
 */
package app.submenu

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.containers.PageContainersState
import app.containers.SelectedAsset
import app.containers.renderScreenContent
import app.navigation3.NavigationCallbacks
import app.pagestate.PageSelectionState
import app.ui.components.TrackScreenView
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.navigation.SubMenuNavigationItem

/**
 * A page of template MODULAR: the top bar, the sub-menu tab row (when the menu item has sub-level
 * items) and the page's rails. A tab selects its page: the page and the tabs scroll back to the
 * top and [onPageChanged] (MainScreenCallback kind 0) adds the child page's containers to the page
 * flow. Pulling the page down sends the shown page to [onPageChanged] again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubMenuPage(
    pageState: StateFlow<PageContainersState>,
    subLevelNavigationItems: List<SubMenuNavigationItem>?,
    onItemClick: (SelectedAsset) -> Unit,
    topBar: @Composable () -> Unit,
    onContainerError: (Container) -> Unit,
    fetchNextPageForContainer: (Container, Int) -> Unit,
    onPageChanged: (Page) -> Any?,
    page: Page,
) {
    // Each new PageContainersState emission recomposes the whole page.
    val state by pageState.collectAsState()
    // The vertical ScrollState comes from the collected state and is passed on to
    // renderScreenContent as its parent scroll state.
    val scrollState = state.scrollPosition
    val subMenuScrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Keyed on page: a different page starts a fresh selection from the state's current page,
    // while recompositions of the same page keep the last tapped tab.
    val pageSelection = remember(page) { mutableStateOf(PageSelectionState(state.page)) }
    // A null item list acts as an empty one, so no tab row is drawn.
    val items = subLevelNavigationItems.orEmpty()

    // isRefreshing is always false, so the indicator never stays shown. A refresh resends the
    // tapped page, or the page parameter while nothing was tapped.
    PullToRefreshBox(
        isRefreshing = false,
        onRefresh = { onPageChanged(pageSelection.value.selectedPage ?: page) },
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            topBar()
            if (items.isNotEmpty()) {
                // The highlight follows state.page, not the tapped tab, so it moves only when the
                // state reports the new page. With tab pages A and B and state.page C,
                // indexOfFirst gives -1 and no tab is highlighted. On a tap, the selection is
                // stored before NavigationCallbacks runs.
                SubMenu(
                    selectedIndex = items.indexOfFirst { it.page == state.page },
                    items = items,
                    onClick = { index ->
                        pageSelection.value = PageSelectionState(items[index].page)
                        NavigationCallbacks(scope, onPageChanged, scrollState, subMenuScrollState, pageSelection).invoke()
                    },
                    subMenuScrollState = subMenuScrollState,
                )
            }
            // The rails share the column's vertical scroll with the top bar and tabs.
            renderScreenContent(
                parentScrollState = scrollState,
                screenState = state,
                onItemClick = onItemClick,
                onContainerError = onContainerError,
                fetchNextPageForContainer = fetchNextPageForContainer,
            )
        }
    }
    // Tracked under the page parameter's title, even when a sub-menu tab shows another page.
    TrackScreenView(page.title, "page")
}

/** The sub-menu tabs in a row that scrolls sideways; the selected one in the accent colour. */
@Composable
fun SubMenu(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<SubMenuNavigationItem>,
    onClick: (Int) -> Unit,
    subMenuScrollState: ScrollState,
) {
    // The scroll state is hoisted, so the caller can move the tab row, for example back to the
    // start after a tap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(subMenuScrollState)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // With selectedIndex -1 or out of range, every tab is drawn unselected.
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // The label and its underline form one tap target.
            Column(modifier = Modifier.clickable { onClick(index) }) {
                // An empty displayText falls back to the item's title.
                Text(
                    text = item.displayText.ifEmpty { item.title },
                    color = if (selected) LocalColorPalette.current.accent else LocalColorPalette.current.colorOnBackground,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    style = TextStyles.titleSmall,
                )
                // Unselected tabs paint the 2 dp underline in the background colour, so tabs keep
                // the same height whether selected or not.
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(if (selected) LocalColorPalette.current.accent else LocalColorPalette.current.background),
                )
            }
        }
    }
}
