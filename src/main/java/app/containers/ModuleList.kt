/*
 * Renders a page of CMS containers as stacked modules. ModuleList walks the container-to-flow map
 * and gives each entry a ModuleSection. That section collects the flow, reports errors and picks a
 * hero, carousel or grid layout through ContainerRow. Carousels and grids each watch their own
 * scroll position and call loadNextPage when their end comes into view. ContainerSection does the
 * same for one container shown as a whole-screen lazy grid. Sizes, column counts and paddings are
 * read from the current configuration's dp widths, so they are recomputed when the configuration
 * changes.
 */
package app.containers

import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.background
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import app.theme.AppDimens
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import app.i18n.ResourceStrings
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.asset.PlaceholderTile
import app.asset.HeroCarousel
import app.asset.AssetTile
import app.asset.imageTypeFor
import app.navigation3.ActionLambda2
import app.ui3.PreviewItemContent
import br.com.sbt.mais.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import navigation.NavigatingAsset
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.ViewAll
import tv.accedo.elevate.domain.model.cms.Container

/** A card click: the asset and whether it asks for autoplay. */
typealias SelectedAsset = NavigatingAsset

/** One section per container, in map order (ModuleComposables.modules). */
@Composable
fun ModuleList(
    parentScrollState: ScrollState,
    stateFlows: Map<Container, StateFlow<ModuleViewState>>,
    fetchNextPageForModule: (Container, Int) -> Unit,
    onItemClick: (SelectedAsset) -> Unit,
    onModuleError: (Container) -> Unit,
) {
    // The map's iteration order decides the order of the sections on screen. Each header action
    // becomes a ViewAll navigation through onItemClick.
    for ((container, flow) in stateFlows) {
        ModuleSection(
            parentScrollState = parentScrollState,
            viewStateFlow = flow,
            onNextPage = fetchNextPageForModule,
            onClick = onItemClick,
            onHeaderAction = { onItemClick(viewAllOf(container)) },
            onContainerError = onModuleError,
        )
    }
}

/** "See all" of a container: a ViewAll asset with its title and its encoded query. */
fun viewAllOf(container: Container): NavigatingAsset =
    NavigatingAsset(ViewAll(title = container.title, action = Uri.encode(container.query)), false)

/**
 * A module with its header and row, shown while loading, or once it has items and no error;
 * reports the container's error whenever its error type changes.
 */
@Composable
fun ModuleSection(
    parentScrollState: ScrollState,
    viewStateFlow: StateFlow<ModuleViewState>,
    onNextPage: (Container, Int) -> Unit,
    onClick: (SelectedAsset) -> Unit,
    onHeaderAction: () -> Unit,
    onContainerError: (Container) -> Unit,
) {
    // The State object is kept as well as its value, so the error effect and the paging action
    // read the latest state, not the snapshot of this composition.
    val viewState = viewStateFlow.collectAsState()
    val state = viewState.value
    // Keyed on errorType, the effect runs once per change of error type. The same error again is
    // not reported twice, and a change back to null restarts the effect without a report.
    LaunchedEffect(state.errorType) {
        if (viewState.value.errorType != null) onContainerError(viewState.value.container)
    }
    // This reads as (no error and some items) or loading. So a loading module is shown even while
    // it carries an error, and a loaded but empty module takes no space.
    if (!state.isError && state.items.isNotEmpty() || state.isLoading) {
        val container = state.container
        // The paging action is built from onNextPage, the container and the live state. What it
        // sends is decided inside ActionLambda2.
        val loadNextPage = ActionLambda2(onNextPage, 5, container, viewState)
        // The header title is the display title, falling back to the plain title when that is
        // empty. It is blank when the state hides titles, and ContainerHeader then draws no text.
        ContainerRow(
            parentScrollState = parentScrollState,
            items = state.items.filterIsInstance<Asset>(),
            isLoading = state.isLoading,
            header = {
                ContainerHeader(
                    title = if (state.shouldShowContainerTitle) container.displayTitle.ifEmpty { container.title } else "",
                    onAction = onHeaderAction,
                    showAction = container.isViewAll,
                )
            },
            template = container.template,
            onClick = onClick,
            loadNextPage = { loadNextPage.invoke() },
        )
        // The gap below each module is 24 dp on tablets and 16 dp otherwise.
        Spacer(modifier = Modifier.fillMaxWidth().height(if (isTablet()) 24.dp else 16.dp))
    }
}

/** The title of a container and, when shown, its "see all" button at the far end. */
@Composable
fun ContainerHeader(title: String = "", onAction: () -> Unit = {}, showAction: Boolean = false) {
    // SpaceBetween pushes the see-all button to the far end only when it is shown. Otherwise the
    // title sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppDimens.horizontalPadding, end = AppDimens.horizontalPadding, bottom = AppDimens.headerBottomPadding),
        horizontalArrangement = if (showAction) Arrangement.SpaceBetween else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty title leaves just the button, if any, in the row.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.weight(0.8f),
                style = TextStyles.headlineSmall,
                color = LocalColorPalette.current.colorOnBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (showAction) {
            TextButton(onClick = onAction, content = PreviewItemContent.textButton)
        }
    }
}

/** The items as a hero, a carousel or a grid, by the container's template. */
@Composable
fun ContainerRow(
    parentScrollState: ScrollState,
    items: List<Asset>,
    isLoading: Boolean,
    header: @Composable () -> Unit,
    template: Container.Template,
    onClick: (SelectedAsset) -> Unit,
    loadNextPage: () -> Unit,
) {
    // Hero containers get no header, while carousels and grids put the header above their items.
    // Grid rows page on the parent's scroll, not on a scroll of their own.
    when (template) {
        is Container.Template.Hero -> HeroCarousel(items = items, showPlaceholders = isLoading, onClick = { asset: Asset -> onClick(NavigatingAsset(asset, false)) })
        is Container.Template.Carousel -> {
            Column {
                header()
                Carousel(items, isLoading, template.itemType, carouselItemHeight(template.itemType), onClick, loadNextPage)
            }
        }
        is Container.Template.Grid -> {
            Column {
                header()
                ItemRows(parentScrollState, items, isLoading, gridColumns(), template.itemType, onClick, loadNextPage)
            }
        }
    }
}

/** The heights of carousel cards by item type (the width follows the item's aspect ratio). */
@Composable
private fun carouselItemHeight(itemType: Container.ItemType): Dp {
    val tablet = isTablet()
    return when (itemType) {
        // Category cards double from 102 to 204 dp only for screen widths of 1240 to 1439 dp. At
        // 1300 dp they are 204 dp tall, and at 1440 dp they are back to 102 dp.
        Container.ItemType.Category ->
            if (LocalConfiguration.current.screenWidthDp in 1240 until 1440) 204.dp else 102.dp
        // These rows are 126 dp on tablets and 140 dp on phones. Wide and Top10 go the other way:
        // 126 dp on tablets and 94 dp on phones.
        Container.ItemType.ContinueWatching, Container.ItemType.MyList -> if (tablet) 126.dp else 140.dp
        Container.ItemType.Portrait -> 249.dp
        Container.ItemType.Wide, Container.ItemType.Top10 -> if (tablet) 126.dp else 94.dp
    }
}

/** Width over height of the hero: 16:9 on wide screens, 2:3 otherwise. */
@Composable
fun heroAspectRatio(): Float = if (LocalConfiguration.current.screenWidthDp >= 905) 16 / 9f else 2 / 3f

/** A horizontal rail; placeholders while its first page loads, the next page near its end. */
@Composable
fun Carousel(
    items: List<Asset>,
    isLoading: Boolean,
    itemType: Container.ItemType,
    itemHeight: Dp,
    onClick: (SelectedAsset) -> Unit,
    loadNextPage: () -> Unit,
) {
    val listState = rememberLazyListState()
    // The card width follows from the fixed height and the item type's aspect ratio, so all cards
    // of one rail match.
    val cardModifier = Modifier.height(itemHeight).aspectRatio(ContainerAspectRatio.aspectRatioForItem(itemType))
    val imageType = imageTypeFor(itemType)
    // The effect below is keyed only on listState and starts once. rememberUpdatedState lets it
    // still see the newest callback and item count after recompositions.
    val onLoadMore = rememberUpdatedState(loadNextPage)
    val itemCount = rememberUpdatedState(items.size)
    LaunchedEffect(listState) {
        // The flag is true while the last loaded item is visible, and distinctUntilChanged plus
        // filter turn it into one call per arrival at the end. With 20 items, showing index 19
        // fires once. When the next page grows the count to 40, the flag drops to false and fires
        // again only when index 39 appears.
        snapshotFlow { itemCount.value > 0 && (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= itemCount.value - 1 }
            .distinctUntilChanged().filter { it }.collect { onLoadMore.value() }
    }
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = horizontalPadding()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The six placeholder tiles stand in for the first page only. Once items exist, later
        // loads add no placeholders to the rail.
        if (items.isEmpty() && isLoading) {
            items(6) { PlaceholderTile(cardModifier) }
        } else {
            // The key joins position and id, so an asset that appears twice still gets distinct
            // keys. Each tile receives its 1-based position.
            itemsIndexed(items, key = { index, asset -> "$index:${asset.id}" }) { index, asset ->
                AssetTile(cardModifier, asset, imageType, itemType, index + 1, onClick)
            }
        }
    }
}

/**
 * Grid rows inside the page's scrolling column; every cell takes an equal share of the row, and
 * the next page is asked for when the page is scrolled to its end.
 */
@Composable
fun ItemRows(
    parentScrollState: ScrollState,
    items: List<Asset>,
    isLoading: Boolean,
    columns: Int,
    itemType: Container.ItemType,
    onClick: (SelectedAsset) -> Unit,
    loadNextPage: () -> Unit,
) {
    val imageType = imageTypeFor(itemType)
    val cellModifier = Modifier.aspectRatio(ContainerAspectRatio.aspectRatioForItem(itemType))
    val onLoadMore = rememberUpdatedState(loadNextPage)
    // The end-of-page watcher starts only once items exist, so the placeholder grid of a first
    // load does not ask for another page.
    if (items.isNotEmpty()) {
        LaunchedEffect(parentScrollState) {
            // The maxValue > 0 check keeps a page that cannot scroll (value and maxValue both 0)
            // from counting as scrolled to its end. The flow then fires once each time the parent
            // reaches the bottom.
            snapshotFlow { parentScrollState.maxValue > 0 && parentScrollState.value >= parentScrollState.maxValue }
                .distinctUntilChanged().filter { it }.collect { onLoadMore.value() }
        }
    }
    // While the first page loads, 40 / columns rows of placeholders are shown.
    val cells: List<Asset?> = if (items.isEmpty() && isLoading) List(40 / columns * columns) { null } else items
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // With 6 columns, 40 / 6 * 6 = 36 placeholders make six full rows. With 7 items in 4
        // columns, chunking gives one row of 4 and one of 3.
        cells.chunked(columns).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (column in 0 until columns) {
                    // Every column gets a weighted Box even past the row's end, so a short last
                    // row keeps the same cell width as the rows above it.
                    Box(modifier = Modifier.weight(1f)) {
                        val asset = row.getOrNull(column)
                        // A non-null asset draws its tile, and a null inside the row is a
                        // first-load placeholder. A column past the row's size stays an empty box.
                        when {
                            asset != null -> AssetTile(cellModifier.fillMaxWidth(), asset, imageType, itemType, 0, onClick)
                            column < row.size -> PlaceholderTile(cellModifier.fillMaxWidth())
                        }
                    }
                }
            }
        }
        // Later pages show a spinner under the rows instead of placeholders.
        if (items.isNotEmpty() && isLoading) {
            LoadingItem()
        }
    }
}

/**
 * One container on its own (a single grid, e.g. on My content): its title, its items in a grid
 * that asks for the next page at its end, shown while loading or once it has items and no error.
 */
@Composable
fun ContainerSection(
    paddingValues: PaddingValues,
    container: Container,
    viewStateFlow: StateFlow<ModuleViewState>,
    onNextPage: (Container, Int) -> Unit,
    onClick: (SelectedAsset) -> Unit,
    onContainerError: (Container) -> Unit,
) {
    val viewState: State<ModuleViewState> = viewStateFlow.collectAsState()
    val state = viewState.value
    // As in ModuleSection, an error is reported once per change of error type, here with the
    // container parameter.
    LaunchedEffect(state.errorType) {
        if (viewState.value.errorType != null) onContainerError(container)
    }
    if (!state.isError && state.items.isNotEmpty() || state.isLoading) {
        val loadNextPage = ActionLambda2(onNextPage, 5, container, viewState)
        val items = state.items.filterIsInstance<Asset>()
        val itemType = container.template.itemType
        val imageType = imageTypeFor(itemType)
        val gridState = rememberLazyGridState()
        val itemCount = rememberUpdatedState(items.size)
        // A title, when present, is grid item 0 and shifts every asset index by one. header holds
        // that shift for the end check below.
        val header = if (container.displayTitle.ifEmpty { container.title }.isNotEmpty()) 1 else 0
        LaunchedEffect(gridState) {
            // With a title and 12 assets, the last asset is grid index 12. The load fires once
            // index 12, or the loading item after it, becomes visible.
            snapshotFlow { itemCount.value > 0 && (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= itemCount.value - 1 + header }
                .distinctUntilChanged().filter { it }.collect { loadNextPage.invoke() }
        }
        // The content padding adds 16 dp to the top and bottom insets from paddingValues. The grid
        // can scroll under those insets, while its first and last rows start clear of them.
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridColumns()),
            state = gridState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = horizontalPadding(),
                end = horizontalPadding(),
                top = paddingValues.calculateTopPadding() + 16.dp,
                bottom = paddingValues.calculateBottomPadding() + 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val title = container.displayTitle.ifEmpty { container.title }
            if (title.isNotEmpty()) {
                // The title spans the whole line, so the assets start on the next row.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Text(text = title, style = TextStyles.headlineSmall, color = LocalColorPalette.current.colorOnBackground)
                }
            }
            itemsIndexed(items, key = { index, asset -> "$index:${asset.id}" }) { index, asset ->
                AssetTile(Modifier.aspectRatio(ContainerAspectRatio.aspectRatioForItem(itemType)), asset, imageType, itemType, index + 1, onClick)
            }
            if (state.isLoading) {
                // While loading, a full-span item follows the assets on a row of its own.
                item(span = { GridItemSpan(maxLineSpan) }, content = PreviewItemContent.fullSpanItem)
            }
        }
    }
}

/** A centred spinner across the width. */
@Composable
fun LoadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/** Six columns on expanded widths, four on medium, two otherwise. */
@Composable
fun gridColumns(): Int {
    val width = LocalConfiguration.current.screenWidthDp
    // A 700 dp wide screen gets 4 columns, and 840 dp or more gets 6.
    return when {
        width >= 840 -> 6
        width >= 600 -> 4
        else -> 2
    }
}

/**
 * The check uses the smallest width, so the answer is the same in both orientations. 600 dp or
 * more counts as a tablet.
 */
@Composable
internal fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** Side padding by screen class: 16, 24 or 40 dp. */
@Composable
internal fun horizontalPadding(): Dp {
    // This uses the current width, unlike isTablet, so the padding can change with orientation. At
    // 800 dp wide it is 24 dp.
    val width = LocalConfiguration.current.screenWidthDp
    return when {
        width >= 905 -> 40.dp
        width >= 600 -> 24.dp
        else -> 16.dp
    }
}
