package app.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import app.theme.LocalColorPalette
import app.theme.TextStyles
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.conditional
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.i18n.ResourceStrings
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.sbt.mais.R
import coil.compose.AsyncImage
import navigation.NavigatingAsset
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.cms.Container

/*
 * The cards of the rails (AssetComposables in the first commit): each card is clipped, filled
 * with the surface colour and clicked through AssetClickAction, whose kind tells the card apart
 * (0 card, 1 poster, 2 ranked, 3 tile, 4 thumbnail, 5 play button; only 5 asks for autoplay).
 */

/** The asset's image of the given type through Coil; when it fails, the title in its place. */
@Composable
fun AssetBackdrop(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    showProgress: Boolean = false,
    onMouseHover: (() -> Unit)? = null,
    onMouseLeave: (() -> Unit)? = null,
    onMouseClick: (() -> Unit)? = null,
) {
    var failed by remember(asset.id, imageType) { mutableStateOf(false) }
    val url = asset.images.getImage(imageType).url
    val pointerModifier = modifier.mouseEvents(onMouseHover, onMouseLeave, onMouseClick)
    if (!failed && url.isNotEmpty()) {
        // With showProgress the image fades into the background, under the title and progress bar.
        val scrim = listOf(Color.Transparent, LocalColorPalette.current.background.copy(alpha = 0.6f))
        AsyncImage(
            model = url,
            contentDescription = asset.title,
            modifier = pointerModifier
                .conditional(showProgress, { drawWithContent { drawContent(); drawRect(Brush.verticalGradient(scrim)) } }),
            contentScale = ContentScale.Crop,
            onError = { failed = true },
        )
    } else {
        // For an episode the show title is used, not the episode title.
        val title = if (asset is Episode) asset.showTitle.ifEmpty { asset.title } else asset.title
        Box(modifier = pointerModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 25.dp),
                color = LocalColorPalette.current.accent,
                style = TextStyles.titleSmall,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun ClickableCard(
    modifier: Modifier,
    cornerRadius: Int,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(LocalColorPalette.current.backgroundTertiary)
            .clickable(onClick = onClick),
    ) {
        content()
    }
}

/** A plain card: the image for the item type. */
@Composable
fun AssetCard(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: (NavigatingAsset) -> Unit,
) {
    ClickableCard(modifier, 12, AssetClickAction(onClick, asset, 0)::invoke) {
        AssetBackdrop(Modifier.fillMaxSize(), asset, imageType)
    }
}

/** The hero poster, clipped more (24) than the other cards (12). */
@Composable
fun AssetPoster(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: (NavigatingAsset) -> Unit,
) {
    ClickableCard(modifier, 24, AssetClickAction(onClick, asset, 1)::invoke) {
        AssetBackdrop(Modifier.fillMaxSize(), asset, imageType)
    }
}

/** A Top 10 card: the image with its rank drawn in the top-start corner. */
@Composable
fun RankedAssetCard(
    rank: Int,
    modifier: Modifier = Modifier,
    onClick: (NavigatingAsset) -> Unit,
    asset: Asset,
    imageType: Image.Type,
) {
    ClickableCard(modifier, 12, AssetClickAction(onClick, asset, 2)::invoke) {
        AssetBackdrop(Modifier.fillMaxSize(), asset, imageType)
        NumberLabel(rank, Modifier.align(Alignment.TopStart).padding(4.dp))
    }
}

/** A My List tile: an episode shows its duration and its title with the play button. */
@Composable
fun AssetTile(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: (NavigatingAsset) -> Unit,
) {
    ClickableCard(modifier, 12, AssetClickAction(onClick, asset, 3)::invoke) {
        AssetBackdrop(Modifier.fillMaxSize(), asset, imageType)
        if (asset is Episode) {
            TimeLabel(Modifier.align(Alignment.TopStart).padding(4.dp), asset.durationString)
            AssetDetails(Modifier.align(Alignment.BottomStart), asset, onClick, asset.title)
        }
    }
}

/**
 * A continue-watching card: the image, the play button with the time left (a movie) or the title,
 * and the watched progress along the bottom edge.
 */
@Composable
fun AssetThumbnail(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: (NavigatingAsset) -> Unit,
) {
    ClickableCard(modifier, 12, AssetClickAction(onClick, asset, 4)::invoke) {
        AssetBackdrop(Modifier.fillMaxSize(), asset, imageType)
        AssetTitleWithTimeLeft(Modifier.align(Alignment.BottomStart), asset, onClick)
        if (asset is MediaAsset) {
            WatchProgress(asset.watchedProgress, Modifier.fillMaxWidth().align(Alignment.BottomStart))
        }
    }
}

/** The time left of a movie (R.string.cw_movie_time_left), otherwise the title. */
@Composable
fun AssetTitleWithTimeLeft(
    modifier: Modifier = Modifier,
    asset: Asset,
    onClick: (NavigatingAsset) -> Unit,
) {
    val text = if (asset is Movie) {
        ResourceStrings.formatString(R.string.cw_movie_time_left, asset.timeLeftString)
    } else {
        asset.title
    }
    AssetDetails(modifier, asset, onClick, text)
}

/** The play button (autoplay) followed by a text of up to two lines. */
@Composable
fun AssetDetails(
    modifier: Modifier = Modifier,
    asset: Asset,
    onClick: (NavigatingAsset) -> Unit,
    text: String,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlayButton(onClick = AssetClickAction(onClick, asset, 5)::invoke)
        Text(
            text = text,
            color = LocalColorPalette.current.accent,
            style = TextStyles.titleMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** A round button with the play icon (R.drawable.play, described by R.string.play). */
@Composable
fun PlayButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(LocalColorPalette.current.accent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.play),
            contentDescription = ResourceStrings.getResourceString(R.string.play),
            tint = LocalColorPalette.current.colorOnAccent,
            modifier = Modifier.size(16.dp),
        )
    }
}

/** A small rounded label, e.g. an episode's duration. */
@Composable
fun TimeLabel(modifier: Modifier = Modifier, time: String) {
    Text(
        text = time,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(LocalColorPalette.current.background.copy(alpha = 0.7f))
            .padding(horizontal = 8.dp),
        color = LocalColorPalette.current.colorOnBackground,
        style = TextStyles.caption,
    )
}

/** The rank of a Top 10 card, as given. */
@Composable
fun NumberLabel(number: Int, modifier: Modifier = Modifier) {
    Text(
        text = number.toString(),
        modifier = modifier,
        color = LocalColorPalette.current.accent,
        fontSize = 40.sp,
        fontWeight = FontWeight.Black,
    )
}

/** The watched part of the asset as a bar along the bottom of the card. */
@Composable
fun WatchProgress(progress: Float, modifier: Modifier = Modifier) {
    Box(modifier = modifier.height(4.dp).background(LocalColorPalette.current.colorOnBackground.copy(alpha = 0.3f))) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .background(LocalColorPalette.current.accent),
        )
    }
}

/** An empty card shown while a rail loads its first page. */
@Composable
fun PlaceholderTile(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColorPalette.current.backgroundTertiary),
    )
}

/** The card for a rail's item type: My List tile, continue-watching thumbnail, Top 10, or a plain card. */
@Composable
fun AssetTile(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    itemType: Container.ItemType,
    index: Int = 0,
    onClick: (NavigatingAsset) -> Unit,
) {
    when (itemType) {
        is Container.ItemType.MyList -> AssetTile(modifier, asset, imageType, onClick)
        is Container.ItemType.ContinueWatching -> AssetThumbnail(modifier, asset, imageType, onClick)
        is Container.ItemType.Top10 -> RankedAssetCard(index, modifier, onClick, asset, imageType)
        else -> AssetCard(modifier, asset, imageType, onClick)
    }
}

/** The image type of an item type: posters for portrait and category rails, backdrops otherwise. */
fun imageTypeFor(itemType: Container.ItemType): Image.Type = when (itemType) {
    Container.ItemType.Category, Container.ItemType.Portrait -> Image.Type.Poster
    else -> Image.Type.Backdrop
}
