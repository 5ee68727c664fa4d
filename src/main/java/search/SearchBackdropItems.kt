/*
 * Renders one lazy grid cell as an AssetCard that shows the backdrop image of the asset at
 * itemIndex. The card spans the full cell width at a fixed aspect ratio and animates when its
 * position changes.
 */
package search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.asset.AssetCard
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyGridItemScope.SearchBackdropItems(
    itemIndex: Int,
    assets: List<Asset>,
    onAction: (Any) -> Unit,
) {
    val modifier = Modifier
        .animateItemPlacement()
        // 16:9
        .aspectRatio(1.7777778f)
        .fillMaxWidth()
    // itemIndex must lie within assets, or the indexing throws.
    AssetCard(
        modifier = modifier,
        asset = assets[itemIndex],
        imageType = Image.Type.Backdrop,
        onClick = onAction
    )
}
