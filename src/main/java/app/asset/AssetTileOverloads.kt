package app.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import app.i18n.ResourceStrings
import br.com.sbt.mais.R
import navigation.NavigatingAsset
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.cms.Container

/*
 * The shapes of the cards that the tile and item contents of this package call (AssetTile.kt,
 * AssetHeroContent.kt, EpisodeTileContent.kt, GridAssetItemContent.kt, ...): their click handlers
 * take the asset itself, so each hands on the asset of the NavigatingAsset the card sends.
 */

/** The card for a rail's item type, for a handler of the asset. */
@JvmName("AssetTileForAsset")
@Composable
fun AssetTile(
    modifier: Modifier,
    asset: Asset,
    imageType: Image.Type,
    itemType: Container.ItemType,
    index: Int,
    onClick: (Asset) -> Unit,
) {
    AssetTile(modifier, asset, imageType, itemType, index) { it: NavigatingAsset -> onClick(it.asset) }
}

/** A grid cell: the plain card, always clickable. */
@Composable
fun AssetGridTile(modifier: Modifier = Modifier, asset: Asset, imageType: Image.Type, onClick: (Asset) -> Unit) {
    AssetCard(modifier, asset, imageType) { it: NavigatingAsset -> onClick(it.asset) }
}

/** The asset's image alone (no click, no overlay); [showProgress] fades it into the background. */
@Composable
fun AssetThumbnail(modifier: Modifier = Modifier, asset: Asset, imageType: Image.Type, showProgress: Boolean = false) {
    AssetBackdrop(modifier, asset, imageType, showProgress)
}

/**
 * The play button with [title], or when none is given the time left of a movie
 * (R.string.cw_movie_time_left) or the asset's title. Without [onClick] the button does nothing.
 */
@Composable
fun AssetTitleWithTimeLeft(
    modifier: Modifier = Modifier,
    asset: Asset,
    onClick: ((Asset) -> Unit)?,
    title: String? = null,
) {
    val text = title ?: if (asset is Movie) {
        ResourceStrings.formatString(R.string.cw_movie_time_left, asset.timeLeftString)
    } else {
        asset.title
    }
    AssetDetails(modifier, asset, { it: NavigatingAsset -> onClick?.invoke(it.asset) }, text)
}

/** Calls [onHover] when a mouse enters, [onLeave] when it leaves and [onClick] when a press is released. */
internal fun Modifier.mouseEvents(onHover: (() -> Unit)?, onLeave: (() -> Unit)?, onClick: (() -> Unit)?): Modifier =
    if (onHover == null && onLeave == null && onClick == null) {
        this
    } else {
        pointerInput(onHover, onLeave, onClick) {
            awaitPointerEventScope {
                while (true) {
                    when (awaitPointerEvent().type) {
                        PointerEventType.Enter -> onHover?.invoke()
                        PointerEventType.Exit -> onLeave?.invoke()
                        PointerEventType.Release -> onClick?.invoke()
                    }
                }
            }
        }
    }

/** The hero poster, for a handler of the asset. */
@JvmName("AssetPosterForAsset")
@Composable
fun AssetPoster(modifier: Modifier = Modifier, asset: Asset, imageType: Image.Type, onClick: (Asset) -> Unit) {
    AssetPoster(modifier, asset, imageType) { it: NavigatingAsset -> onClick(it.asset) }
}
