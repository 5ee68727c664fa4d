/*
 * Returns a composable that draws an asset's backdrop under a number label pinned to the top-left
 * corner with a 4 dp inset.
 */
package app.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image

/**
 * Because the backdrop uses matchParentSize, it does not add to the Box's size. The Box is sized
 * by NumberLabel and the incoming constraints, and the backdrop then stretches to match.
 */
fun AssetTile(
    asset: Asset,
    imageType: Image.Type,
    index: Int,
): @Composable () -> Unit = {
    val modifier = Modifier.background(AppTextStyles.titleTextStyle.current.backgroundTertiary)
    Box(
        modifier = modifier,
        content = {
            AssetBackdrop(
                modifier = Modifier.matchParentSize(),
                asset = asset,
                imageType = imageType,
            )

            NumberLabel(
                index,
                modifier = Modifier.align(Alignment.TopStart).padding(4.dp),
            )
        },
    )
}
