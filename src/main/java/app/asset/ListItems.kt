/*
 * Shows a horizontally paged hero carousel with a dot indicator, or a rounded placeholder while
 * content loads. HeroCarousel picks the padding and image type from screen-size checks and hands
 * Hero a page count and a per-index poster renderer. Hero owns the pager state. When infinite, it
 * repeats the items ten times, starts mid-range and maps each page back to an item index for both
 * the pages and the indicator.
 */
package app.asset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import common.ComposeState
import app.containers.heroAspectRatio
import tv.accedo.elevate.domain.extension.floorMod
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image
import util.StabilityCheck

@Composable
fun HeroCarousel(
    modifier: Modifier = Modifier,
    items: List<Asset>,
    showPlaceholders: Boolean,
    onClick: (Asset) -> Unit,
) {
    // The checks run in order, so a large screen gets 40 dp even if the medium check would also
    // pass.
    val horizontalPadding = if (ComposeState.isLargeScreen()) 40.dp else if (StabilityCheck.isMediumScreen()) 24.dp else 16.dp
    val spacing = 8.dp
    val type = if (ComposeState.isWideScreen()) { Image.Type.HeroBackdrop } else { Image.Type.Hero }

    // Placeholders take priority over items. With no placeholders and an empty list, nothing is
    // drawn.
    if (showPlaceholders) {
        PlaceholderTile(
            modifier = modifier.padding(horizontal = horizontalPadding).fillMaxSize().clip(RoundedCornerShape(24)),
        )
    } else if (items.isNotEmpty()) {
        // infinite is false here, so pages map one-to-one to items and the indicator shows exactly
        // items.size dots.
        Hero(
            modifier = modifier,
            itemCount = items.size,
            infinite = false,
            horizontalPadding = horizontalPadding,
            pageSpacing = spacing,
            content = { i ->
                AssetPoster(
                    modifier = Modifier.fillMaxSize().aspectRatio(heroAspectRatio()),
                    asset = items[i],
                    imageType = type,
                    onClick = onClick,
                )
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Hero(
    modifier: Modifier = Modifier,
    itemCount: Int,
    infinite: Boolean,
    horizontalPadding: Dp,
    pageSpacing: Dp,
    content: @Composable (page: Int) -> Unit,
) {
    // For itemCount 3, this gives 3*10/2 = 15, and 15 - 15%3 = 15: the middle of 30 pages and a
    // multiple of itemCount, so the first page shown maps to item 0. With infinite set, itemCount
    // must be nonzero or the modulo throws.
    val startIndex = if (infinite) {
        (itemCount * 10 / 2)
            .let { it - it % itemCount }
    } else { 0 }
    // The page count lambda yields 10×itemCount repeated pages when infinite, or one page per item
    // otherwise.
    val pagerState = rememberPagerState(startIndex) { if (infinite) { itemCount * 10 } else { itemCount } }

    // Maps a pager page back to an item index when the pages repeat the items.
    fun pageMapper(page: Int): Int =
        if (infinite) { (page - startIndex).floorMod(itemCount) } else { page }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Horizontal content padding leaves room at each side, so neighbouring pages show at the
        // edges of the current one.
        HorizontalPager(
            state = pagerState,
            pageSpacing = pageSpacing,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            pageContent = { page -> content(pageMapper(page)) },
        )
        // The indicator counts itemCount dots rather than pager pages, so pageMapper converts the
        // current page into the dot to highlight.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = itemCount,
            modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally)
                    .height(8.dp),
            pageIndexMapping = ::pageMapper,
        )
    }
}
