/*
 * Compose pieces of the search screen: the rounded query field, the recent-search list, the result
 * cells for grid and column layouts, and the pager tab underline. None of them keeps its own
 * state. Each draws what it is given and reports taps and edits through callbacks, so the caller
 * owns the query, the recent searches, paging and navigation. The grid and column extensions add
 * one item per result and, while the next page loads, one trailing spinner item.
 */
package search

import app.theme.LocalColorPalette
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.sbt.mais.R
import coil.compose.AsyncImage
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.RecentSearchItem

/**
 * The search field: the hint while it is empty, a clear button once it has text; the keyboard's
 * search key closes the keyboard (the search itself runs as the query settles).
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    isTablet: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    placeholder: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    onFocusChanged: (Boolean) -> Unit,
) {
    // Taken during composition so the keyboard's search action can drop focus later.
    val focusManager = LocalFocusManager.current
    val colour = LocalColorPalette.current.colorOnBackground
    // The row is 56 dp tall on tablets and 48 dp otherwise. clip comes before background, so the
    // fill takes the 8 dp rounded shape. The start padding applies inside that fill.
    Row(
        modifier = modifier
            .height(if (isTablet) 56.dp else 48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(LocalColorPalette.current.alternativeBackground)
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The hint and the field overlap in one Box that takes the remaining width. The hint is
        // drawn underneath and only while the text is empty, so it vanishes with the first
        // character.
        Box(modifier = Modifier.weight(1f)) {
            if (value.text.isEmpty()) {
                Text(text = placeholder, style = textStyle, color = colour.copy(alpha = 0.6f), maxLines = 1)
            }
            // A single-line field with search as its IME action. Focus changes are reported as
            // isFocused alone. onSearch only clears focus, which closes the keyboard; it starts no
            // search.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { onFocusChanged(it.isFocused) },
                textStyle = textStyle.copy(color = colour),
                singleLine = true,
                cursorBrush = SolidColor(LocalColorPalette.current.accent),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
            )
        }
        // The clear button fades in with the first character and fades out once the text is empty.
        AnimatedVisibility(visible = value.text.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
            // Clearing sends a fresh empty TextFieldValue through the same onValueChange as
            // typing. It then asks for focus back so the user can type again at once.
            IconButton(onClick = {
                onValueChange(TextFieldValue())
                focusRequester.requestFocus()
            }) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = colour)
            }
        }
    }
}

/** The profile's recent searches: a tap searches again, the cross removes one, and all can be cleared. */
@Composable
fun RecentSearches(
    recentSearches: List<*>,
    onSearchClick: (RecentSearchItem) -> Unit,
    onClearAll: () -> Unit,
    onRemove: (RecentSearchItem) -> Unit,
) {
    // Entries of any other type are dropped. If none are left, the whole section is skipped, title
    // and clear-all button included.
    val items = recentSearches.filterIsInstance<RecentSearchItem>()
    if (items.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.recent_searches_title),
                modifier = Modifier.weight(1f),
                color = LocalColorPalette.current.colorOnBackground,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
            ClearRecentSearchesButton(onClearAll)
        }
        // A plain Column rather than a lazy list, so every item is composed at once, in the order
        // given.
        items.forEach { item -> RecentSearchItemRow(item, onSearchClick, onRemove) }
    }
}

/** Clears every recent search of the profile. */
@Composable
fun ClearRecentSearchesButton(onClick: () -> Unit) {
    // Only reports the tap; the caller does the clearing.
    TextButton(onClick = onClick) {
        Text(text = stringResource(R.string.recent_searches_clear_all), color = LocalColorPalette.current.accent)
    }
}

/** One recent search: its text (a tap searches it again) and a cross that removes it. */
@Composable
fun RecentSearchItemRow(item: RecentSearchItem, onClick: (RecentSearchItem) -> Unit, onRemove: (RecentSearchItem) -> Unit) {
    // A tap anywhere on the row searches the item. The cross's IconButton consumes its own taps,
    // so removing an item does not also search it.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Kept to one line and cut with an ellipsis when it is too long for the space beside the
        // cross.
        Text(
            text = item.searchQuery,
            modifier = Modifier.weight(1f),
            color = LocalColorPalette.current.colorOnBackground,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        IconButton(onClick = { onRemove(item) }) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = LocalColorPalette.current.colorOnBackground)
        }
    }
}

/** The titles grid's cells: one 16:9 backdrop card each, then the next-page indicator across the row. */
fun LazyGridScope.searchResultsGrid(list: List<Any>, isLoadingNextPage: Boolean, onItemClick: (Any) -> Unit, columns: Int) {
    // One cell per entry of list. Each cell gets its index plus the Asset entries of the list,
    // filtered again for every cell.
    items(list.size) { index -> SearchBackdropItems(index, list.filterIsInstance<Asset>(), onItemClick) }
    if (isLoadingNextPage) {
        // While the next page loads, one extra cell spans every column, so the spinner sits on its
        // own row below the results. With columns = 3 it takes the full three-column width.
        item(span = { GridItemSpan(columns) }) { showSpinner() }
    }
}

/** The videos column's rows: artwork with its rating, the show's title and the video's title. */
fun LazyListScope.searchResultsColumn(isLoadingNextPage: Boolean, onItemClick: (Any) -> Unit, list: List<Any>) {
    // Every entry must be an Asset. The cast throws ClassCastException for any other type.
    items(list.size) { index -> SearchVideoRow(list[index] as Asset, onItemClick) }
    if (isLoadingNextPage) {
        // While the next page loads, the spinner is one more row after the last result.
        item { showSpinner() }
    }
}

/**
 * One video row: a 128 dp wide 16:9 artwork box with the rating badge at its top left, then the
 * show title (for episodes) and the video title. A tap anywhere on the row reports the asset.
 */
@Composable
private fun SearchVideoRow(asset: Asset, onItemClick: (Any) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(asset) },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val episode = asset as? Episode
        // The first match wins: the asset's first Thumbnail, then an episode's show Backdrop, then
        // the asset's own Backdrop. A non-episode with no thumbnail goes straight to its own
        // Backdrop.
        val image = asset.images.firstOrNull { it.type == Image.Type.Thumbnail }
            ?: episode?.showImages?.getImage(Image.Type.Backdrop) ?: asset.images.getImage(Image.Type.Backdrop)
        Box(Modifier.width(128.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)).background(LocalColorPalette.current.alternativeBackground)) {
            // When the image has no address, the box shows the title centred, up to two lines,
            // instead of a picture.
            if (image.url.isNotEmpty()) {
                AsyncImage(model = image.url, contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            } else {
                Text(asset.title, Modifier.align(Alignment.Center).padding(8.dp), fontSize = 12.sp, maxLines = 2)
            }
            val media = asset as? MediaAsset
            // A non-media asset passes two nulls. When no rating comes back, no badge is drawn.
            ParentalRating.fromValue(media?.parentalRatingString, media?.contentDescriptorString)?.let { rating ->
                Image(painterResource(rating.icon), null, Modifier.size(20.dp).padding(start = 4.dp, top = 4.dp).align(Alignment.TopStart))
            }
        }
        Column(Modifier.weight(1f)) {
            // The show title line appears only for episodes that have one. The 4 dp spacer stays
            // either way.
            if (episode != null && episode.showTitle.isNotEmpty()) {
                Text(episode.showTitle, color = LocalColorPalette.current.accentTertiary, maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = 14.sp)
            }
            Spacer(Modifier.height(4.dp))
            Text(asset.title, color = LocalColorPalette.current.colorOnBackground, fontWeight = FontWeight.Bold, maxLines = 2, fontSize = 14.sp)
        }
    }
}

/** The selected tab's underline, moving with the pager. */
@Composable
fun PagerTabIndicator(pagerState: PagerState, tabPositions: List<TabPosition>) {
    // No underline is drawn when the current page has no tab position, as with more pages than
    // tabs. Otherwise tabIndicatorOffset gives the underline that tab's offset and width.
    tabPositions.getOrNull(pagerState.currentPage)?.let { position ->
        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(position), color = LocalColorPalette.current.accent)
    }
}

