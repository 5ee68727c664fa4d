/*
 * Returns a composable for a partly watched asset. It draws the backdrop in progress mode, a title
 * with time left anchored bottom-left, and a full-width progress bar at the same bottom edge. The
 * bar is drawn last, so it sits over the title.
 */
package app.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTextStyles
import tv.accedo.elevate.domain.model.Asset
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.MediaAsset

/**
 * Precondition: asset must be a MediaAsset. Otherwise the cast throws ClassCastException when the
 * returned lambda is composed, not when this function is called.
 */
fun AssetWithProgress(
    asset: Asset,
    imageType: Image.Type,
    onClick: ((Asset) -> Unit)?,
): @Composable () -> Unit = {
    val modifier = Modifier.background(AppTextStyles.titleTextStyle.current.backgroundTertiary)

    Box(
        modifier = modifier,
        content = {
            AssetBackdrop(
                modifier = Modifier.matchParentSize(),
                asset = asset,
                imageType = imageType,
                showProgress = true,
            )

            AssetTitleWithTimeLeft(
                modifier = Modifier.align(Alignment.BottomStart),
                asset = asset,
                onClick = onClick,
            )

            WatchProgress(
                progress = (asset as MediaAsset).watchedProgress,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
            )
        },
    )
}
