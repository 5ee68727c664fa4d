/*
 * Composables for the search screen: status texts, a looping spinner, a two-page tab pager, and
 * grid and column result layouts. showSearchScreen collects the view model's screen state and
 * results, owns the focus and scroll state, and hands them to SearchScreenContent. Its effects
 * react to new results, to either scroll container reaching its end, and to the screen first
 * appearing. showSearchContent creates one PagerState that the tab row and the HorizontalPager
 * both read, so tapping a tab scrolls the pager and swiping moves the tab selection.
 */
package search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.ui.ScreenSurface
import app.theme.isExpandedScreen
import app.ui.isLargeScreen
import br.com.sbt.mais.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a generic search failure message, pushed 16dp below whatever sits above it.
 */
@Composable
fun showSearchError(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.search_error),
        modifier = modifier.padding(top = 16.dp),
        color = LocalColorPalette.current.textColor,
        style = MaterialTheme.typography.subtitle2,
    )
}

/**
 * Inserts str into the noResultsFound string resource as its format argument.
 */
@Composable
fun showNoResults(modifier: Modifier = Modifier, str: String) {
    Text(
        text = stringResource(R.string.noResultsFound, str),
        modifier = modifier.padding(top = 16.dp),
        color = LocalColorPalette.current.textColor,
        style = MaterialTheme.typography.subtitle2,
    )
}

@Composable
fun showSpinner() {
    Box(modifier = Modifier.fillMaxSize()) {
        // The composition loads asynchronously and is null until ready, so LottieAnimation draws
        // nothing at first. The 100dp size minus 20dp padding on each side leaves a 60dp area for
        // the animation.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner_sbt))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.align(Alignment.Center).size(100.dp).padding(20.dp),
            iterations = LottieConstants.IterateForever,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showSearchContent(
    modifier: Modifier,
    vm: SearchResultsState,
    gridState: LazyGridState,
    listState: LazyListState,
    onItemClick: (Any) -> Unit,
) {
    // The page count is fixed at 2, matching the two tab counts given to showPagerTabs. The state
    // is remembered here so the tab row and the pager share it.
    val pagerState = rememberPagerState(initialPage = 0) { 2 }
    val topPadding = if (isLargeScreen()) 24.dp else 16.dp
    Column(modifier = modifier.padding(top = topPadding)) {
        showPagerTabs(pagerState, vm.firstTabCount, vm.secondTabCount)
        // Pages are top-aligned so a short result list starts just under the tabs instead of being
        // centred vertically.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().padding(top = 24.dp),
            verticalAlignment = Alignment.Top,
        ) { page ->
            SearchPagerContent(page, gridState, vm, onItemClick, listState)
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
fun showResultsList(
    gridState: LazyGridState,
    list: List<Any>,
    onItemClick: (Any) -> Unit,
    isTv: Boolean = false,
) {
    // Expanded screens use 6 columns. The same count goes to both GridCells.Fixed and
    // searchResultsGrid, which keeps the grid and its item builder in step.
    val columns = if (isExpandedScreen()) 6 else AppDimens.gridColumns()
    val spacing = 8.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        searchResultsGrid(list, isTv, onItemClick, columns)
    }
}

@Composable
fun showResultsColumn(
    lazyListState: LazyListState,
    list: List<Any>,
    onItemClick: (Any) -> Unit,
    isTv: Boolean = false,
) {
    // Unlike the grid, this list gets no fillMaxSize modifier, and it spaces items 16dp apart
    // instead of 8dp.
    LazyColumn(
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        searchResultsColumn(isTv, onItemClick, list)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showPagerTabs(pagerState: PagerState, firstTabCount: Int, secondTabCount: Int) {
    val scope = rememberCoroutineScope()
    // selectedTabIndex follows the pager's current page, so swiping updates the highlighted tab.
    // The empty divider lambda removes TabRow's default divider. scope is passed down so tab
    // clicks can launch the pager animation.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.Transparent,
        contentColor = LocalColorPalette.current.tabContentColor,
        indicator = { tabPositions -> PagerTabIndicator(pagerState, tabPositions) },
        divider = {},
    ) {
        SearchTabsContent(firstTabCount, pagerState, scope, secondTabCount)
    }
}

@Composable
fun showSearchScreen(vm: SearchViewModel, isTv: Boolean, onItemClick: (Any) -> Unit) {
    // screenState is passed on as a State and not read here, so its changes recompose only the
    // composables that read its value.
    val screenState = vm.screenState.collectAsState()
    val results by vm.searchResults.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val isSearchFocused = remember { mutableStateOf(false) }
    val isTabsFocused = remember { mutableStateOf(false) }
    val gridState = rememberLazyGridState()
    val listState = rememberLazyListState()
    // derivedStateOf reduces each scroll position to a boolean. The LaunchedEffect keys below
    // therefore change only when shouldLoadMore flips, not on every scroll frame.
    val gridShouldLoadMore by remember { derivedStateOf { shouldLoadMore(gridState) } }
    val listShouldLoadMore by remember { derivedStateOf { shouldLoadMore(listState) } }
    ScreenSurface {
        SearchScreenContent(
            isTv,
            focusRequester,
            isSearchFocused,
            vm,
            gridState,
            listState,
            onItemClick,
            screenState,
            isTabsFocused,
            androidx.compose.runtime.rememberUpdatedState(results),
        )
    }
    // The screen size is read during composition and captured by the effect. results is the
    // effect's only key, so a change in screen size alone does not restart the effect.
    val largeScreen = isLargeScreen()
    // This effect restarts each time the results value changes, and any run still in progress is
    // cancelled first.
    LaunchedEffect(results) { onSearchResultsChanged(largeScreen, vm, results) }
    // This runs on every flip of the grid's load-more flag, both to true and back to false. It
    // uses the results value from the composition that flipped the flag.
    LaunchedEffect(gridShouldLoadMore) { onGridScrolledToEnd(vm, gridShouldLoadMore, results) }
    LaunchedEffect(listShouldLoadMore) { onListScrolledToEnd(vm, listShouldLoadMore, results) }
    // Keyed on Unit, this runs once when the screen enters composition and sees only the results
    // value from that first composition.
    LaunchedEffect(Unit) { onSearchScreenShown(vm, focusRequester, results) }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showPagerTab(tabIndex: Int, title: String, pagerState: PagerState, scope: CoroutineScope) {
    // The tab counts as selected when the pager's current page equals tabIndex. The click launches
    // the animated scroll in scope because animateScrollToPage suspends.
    Tab(
        selected = pagerState.currentPage == tabIndex,
        onClick = { scope.launch { pagerState.animateScrollToPage(tabIndex) } },
        text = { Text(text = title) },
        selectedContentColor = LocalColorPalette.current.textColor,
    )
}
