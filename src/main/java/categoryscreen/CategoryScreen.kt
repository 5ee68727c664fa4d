/*
 * Shows a paged grid of category items backed by SearchPageViewModel. CategoryScreen collects the
 * view model's state and gives CategoryContent callbacks that launch loadPage in the view model's
 * scope. CategoryContent watches the grid's scroll position and calls onLoadNextPage when the end
 * comes into view. loadNextPage then decides from the same state whether another page is due. Each
 * request asks for the page after state.pageNumber.
 */
package categoryscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.asset.AssetTile
import app.asset.imageTypeFor
import app.containers.ErrorState
import app.containers.LoadingItem
import app.containers.SelectedAsset
import app.containers.ContainerAspectRatio
import app.containers.gridColumns
import app.i18n.ResourceStrings
import app.ui3.PreviewItemContent
import app.ui3.ElevateTopAppBar
import topbar.BackButton
import app.ui.screens.CategoryDataState
import app.ui.screens.SearchPageViewModel
import br.com.sbt.mais.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import tv.accedo.elevate.domain.model.Asset

/**
 * The category / view-all list: back and title, then the items in a grid that loads its next page
 * at its end, a spinner while a page loads, and an error with retry.
 */
@Composable
internal fun CategoryScreen(
    viewModel: SearchPageViewModel,
    onBack: () -> Unit,
    onItemClick: (SelectedAsset) -> Unit,
) {
    // The State object is passed on rather than its value, so the callbacks read the newest state
    // when they run, not the state of this composition.
    val state = viewModel.state.collectAsState()
    // Retry asks for pageNumber + 1 without loadNextPage's checks, so it still loads when the list
    // is empty, complete or loading.
    CategoryContent(
        state = state,
        onLoadNextPage = { loadNextPage(viewModel, state) },
        onRetry = { viewModel.viewModelScope.launch { viewModel.loadPage(state.value.pageNumber + 1) } },
        onBack = onBack,
        onItemClick = onItemClick,
    )
}

/**
 * The next page (ActionInvoker.KIND_LOAD_NEXT_PAGE): only once some items are shown, while fewer
 * than the total are, and no page is loading.
 */
internal fun loadNextPage(viewModel: SearchPageViewModel, state: State<CategoryDataState>) {
    val current = state.value
    // For example, 40 items with a total of 40 means the end is reached and nothing loads. A total
    // of 0 counts any list as ended.
    val reachedEnd = current.items.size >= current.totalItemCount
    // With no items this does nothing, so the first page is never requested from here. isLoading
    // keeps a second request from starting while one is pending.
    if (current.items.isNotEmpty() && !reachedEnd && !current.isLoading) {
        // The page is computed before the launch. For example, with pageNumber 2 the request is
        // for page 3, even if the state changes before the coroutine runs.
        val page = current.pageNumber + 1
        viewModel.viewModelScope.launch { viewModel.loadPage(page) }
    }
}

/**
 * Draws only from the state and reports through callbacks; it starts loads only through the scroll
 * watcher's call to onLoadNextPage.
 */
@Composable
fun CategoryContent(
    state: State<CategoryDataState>,
    onLoadNextPage: () -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onItemClick: (SelectedAsset) -> Unit,
) {
    val current = state.value
    Column(modifier = Modifier.fillMaxSize()) {
        ElevateTopAppBar(
            navigationIcon = { BackButton(onClick = onBack) },
            title = {
                Text(
                    text = current.title,
                    color = LocalColorPalette.current.colorOnBackground,
                    style = TextStyles.headlineSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
        )
        // The error replaces the grid only when nothing is shown yet. Once items exist, the error
        // appears as a full-width row after them.
        if (current.isError && current.items.isEmpty()) {
            ErrorState(message = ResourceStrings.getResourceString(R.string.error_no_backend), onRetry = onRetry)
            // Leaving the Column early means neither the grid nor its scroll watcher is composed.
            return@Column
        }
        val itemType = current.template.itemType
        val imageType = imageTypeFor(itemType)
        // Items that are not Assets are dropped, and the item count below uses this filtered list,
        // so the end check matches the cells actually shown.
        val items = current.items.filterIsInstance<Asset>()
        val gridState = rememberLazyGridState()
        // rememberUpdatedState lets the long-running effect call the newest callback and read the
        // newest count without restarting.
        val onLoadMore = rememberUpdatedState(onLoadNextPage)
        val itemCount = rememberUpdatedState(items.size)
        LaunchedEffect(gridState) {
            // For example, with 20 items and last visible index 19, this becomes true.
            // distinctUntilChanged and filter give one call each time the end comes into view, not
            // one per scroll frame, and scrolling away and back calls again. With no items it
            // stays false.
            snapshotFlow { itemCount.value > 0 && (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= itemCount.value - 1 }
                .distinctUntilChanged().filter { it }.collect { onLoadMore.value() }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridColumns()),
            state = gridState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The key joins index and id, so repeated ids still get distinct keys. AssetTile
            // receives a 1-based position.
            itemsIndexed(items, key = { index, asset -> "$index:${asset.id}" }) { index, asset ->
                AssetTile(Modifier.aspectRatio(ContainerAspectRatio.aspectRatioForItem(itemType)), asset, imageType, itemType, index + 1, onItemClick)
            }
            if (current.isLoading) {
                // The spinner row spans every column, after the items.
                item(span = { GridItemSpan(maxLineSpan) }, content = PreviewItemContent.fullSpanItem)
            }
            // This row can appear together with the spinner when both flags are set.
            if (current.isError) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    ErrorState(message = ResourceStrings.getResourceString(R.string.error_no_backend), onRetry = onRetry)
                }
            }
        }
    }
}
